/*
 * Butter Knife binding for SettingActivity. The constructor looks up the activity's views, stores
 * four of them in its fields and sends clicks on three views to the activity's onViewClicked.
 * unbind undoes all of this. The binder keeps its own references to the three clickable views so
 * unbind can detach their listeners after the activity's fields are cleared, and unbind may run
 * only once per binding.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llUserAgreementView;

  private View tvLogoutView;

  private View llUserAgreement2View;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the member in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.llVersionName = Utils.findRequiredViewAsType(source, R.id.ll_version_name, "field 'llVersionName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click handler and no activity field holds it, so unbind has nothing to
    // null on the target for it.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement2, "method 'onViewClicked'");
    llUserAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.llVersionName = null;
    target.llUserAgreement = null;
    target.tvLogout = null;

    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llUserAgreement2View.setOnClickListener(null);
    llUserAgreement2View = null;
  }
}
