/*
 * Links AboutActivity's three view fields to the views with matching ids, and clears those fields
 * again on unbind.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.tvVersion = null;
  }
}
