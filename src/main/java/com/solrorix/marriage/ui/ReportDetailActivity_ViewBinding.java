/*
 * Connects ReportDetailActivity's five view fields to views found by ID under a root view, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view. unbind nulls its target first, so a second call throws instead of repeating the work.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given ID and casts it to the field's type; the quoted
    // field name is used in the error raised when the view is missing or has another type.
    target.ivDetBg = Utils.findRequiredViewAsType(source, R.id.iv_det_bg, "field 'ivDetBg'", ImageView.class);
    target.tvDetTitle = Utils.findRequiredViewAsType(source, R.id.tv_det_title, "field 'tvDetTitle'", TextView.class);
    target.tvDetScore = Utils.findRequiredViewAsType(source, R.id.tv_det_score, "field 'tvDetScore'", TextView.class);
    target.tvDetDate = Utils.findRequiredViewAsType(source, R.id.tv_det_date, "field 'tvDetDate'", TextView.class);
    target.tvDetDes = Utils.findRequiredViewAsType(source, R.id.tv_det_des, "field 'tvDetDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetBg = null;
    target.tvDetTitle = null;
    target.tvDetScore = null;
    target.tvDetDate = null;
    target.tvDetDes = null;
  }
}
