/*
 * Binds the four title-bar views of ThirdWebActivity by id into its fields and clears them again
 * on unbind. Each lookup is required, so a layout missing any of these ids, or holding a view of
 * another type there, fails while binding with the field name in the error.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class ThirdWebActivity_ViewBinding implements Unbinder {
  private ThirdWebActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  public ThirdWebActivity_ViewBinding(ThirdWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdWebActivity_ViewBinding(ThirdWebActivity target, View source) {
    this.target = target;

    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.baseTitleLayout = Utils.findRequiredViewAsType(source, R.id.base_title_layout, "field 'baseTitleLayout'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImg = null;
    target.baseTitleLayout = null;
    target.btnBack = null;
    target.txtTitle = null;
  }
}
