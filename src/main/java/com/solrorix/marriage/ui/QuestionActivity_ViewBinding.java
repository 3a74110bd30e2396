/*
 * Looks up QuestionActivity's back button, title, question pager and the two counter views in a
 * source view tree, and assigns them to the activity's fields. If any id is missing, the lookup
 * fails with a message naming that field. unbind nulls the same fields and throws if it is called
 * again after the bindings are cleared.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;
import com.solrorix.marriage.widget.NoScrollViewPager;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The window's decor view is the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.vpQuestion = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'vpQuestion'", NoScrollViewPager.class);
    target.tvCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_curr_num, "field 'tvCurrNum'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.vpQuestion = null;
    target.tvCurrNum = null;
    target.tvTotalCount = null;
  }
}
