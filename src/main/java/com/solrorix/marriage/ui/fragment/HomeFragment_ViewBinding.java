/*
 * Connects HomeFragment to its layout. It finds the banner image, the nickname text and the three
 * buttons in the fragment's root view and stores them in the fragment's fields. It gives each
 * button a debouncing click listener that forwards to onViewClicked. It keeps the three button
 * views so that unbind can remove their listeners after it clears the fields. unbind works only
 * once per binding.
 */
package com.solrorix.marriage.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This holds the view found for btn_home_before, kept so unbind can remove its listener.
   */
  private View view7f080058;

  /**
   * This holds the view found for btn_home_now, for the same reason.
   */
  private View view7f080059;

  /**
   * This holds the view found for btn_home_after, for the same reason.
   */
  private View view7f080057;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // This single local is reused for each button, one lookup after another.
    View view;
    target.ivHomeAd = Utils.findRequiredViewAsType(source, R.id.iv_home_ad, "field 'ivHomeAd'", ImageView.class);
    // The view is found first and cast second, so the same object serves both as the field and as
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.btn_home_before, "field 'btnHomeBefore' and method 'onViewClicked'");
    target.btnHomeBefore = Utils.castView(view, R.id.btn_home_before, "field 'btnHomeBefore'", Button.class);
    view7f080058 = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_now, "field 'btnHomeNow' and method 'onViewClicked'");
    target.btnHomeNow = Utils.castView(view, R.id.btn_home_now, "field 'btnHomeNow'", Button.class);
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_after, "field 'btnHomeAfter' and method 'onViewClicked'");
    target.btnHomeAfter = Utils.castView(view, R.id.btn_home_after, "field 'btnHomeAfter'", Button.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeNick = Utils.findRequiredViewAsType(source, R.id.tv_home_nick, "field 'tvHomeNick'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeAd = null;
    target.btnHomeBefore = null;
    target.btnHomeNow = null;
    target.btnHomeAfter = null;
    target.tvHomeNick = null;

    // Removing the listeners means the button views no longer hold the anonymous listeners that
    // reference the fragment.
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
