/*
 * Connects MineFragment to its layout. It finds the avatar image, the name text and the four row
 * layouts in the fragment's root view and stores them in the fragment's fields. It gives each row
 * a debouncing click listener that forwards to onViewClicked. It keeps the four row views so that
 * unbind can remove their listeners after it clears the fields. unbind works only once per
 * binding.
 */
package com.solrorix.marriage.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * This holds the view found for ll_mine_safe, kept so unbind can remove its listener.
   */
  private View view7f0800d5;

  /**
   * This holds the view found for ll_mine_question, for the same reason.
   */
  private View view7f0800d4;

  /**
   * This holds the view found for ll_mine_about, for the same reason.
   */
  private View view7f0800d3;

  /**
   * This holds the view found for ll_mine_setting, for the same reason.
   */
  private View view7f0800d6;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar and the name have no click handler, so they are only looked up, cast and stored.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    // Each row is found once, kept for both the field and the listener, and cast; a missing id or
    // a layout of the wrong type throws and names the field.
    view = Utils.findRequiredView(source, R.id.ll_mine_safe, "field 'llMineSafe' and method 'onViewClicked'");
    target.llMineSafe = Utils.castView(view, R.id.ll_mine_safe, "field 'llMineSafe'", LinearLayout.class);
    view7f0800d5 = view;
    // Clicks on every row go to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_question, "field 'llMineQuestion' and method 'onViewClicked'");
    target.llMineQuestion = Utils.castView(view, R.id.ll_mine_question, "field 'llMineQuestion'", LinearLayout.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "field 'llMineAbout' and method 'onViewClicked'");
    target.llMineAbout = Utils.castView(view, R.id.ll_mine_about, "field 'llMineAbout'", LinearLayout.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "field 'llMineSetting' and method 'onViewClicked'");
    target.llMineSetting = Utils.castView(view, R.id.ll_mine_setting, "field 'llMineSetting'", LinearLayout.class);
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are cleared, including the avatar and the name that have no listener.
    target.ivMineHead = null;
    target.tvMineName = null;
    target.llMineSafe = null;
    target.llMineQuestion = null;
    target.llMineAbout = null;
    target.llMineSetting = null;

    // Only the four rows have listeners to remove, so only they keep a saved view.
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
  }
}
