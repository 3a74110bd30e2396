/*
 * Wires UserInfoActivity's views by id into its fields. Clicks on the age text, the education, job
 * and income rows and the commit button all go to onViewClicked. Each clickable view is also kept
 * in a private field so unbind can remove its listener. unbind nulls the activity fields, detaches
 * the listeners and drops the target; calling it again throws because target is already null.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only for unbind. The commit button has no activity field, so this is the only reference
   * to it.
   */
  private View tvAgeView;
  private View llEducationLevelView;
  private View llJobView;
  private View llIncomeView;
  private View btnCommitView;

  /**
   * Binds against the window decor view, which needs setContentView to have run first, as onCreate
   * does before ButterKnife.bind.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast to the field's type, kept for
    // unbind, and then given a listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
    target.rbSexMale = Utils.findRequiredViewAsType(source, R.id.rb_sex_male, "field 'rbSexMale'", RadioButton.class);
    target.rbSexFemale = Utils.findRequiredViewAsType(source, R.id.rb_sex_female, "field 'rbSexFemale'", RadioButton.class);
    target.rbgSex = Utils.findRequiredViewAsType(source, R.id.rbg_sex, "field 'rbgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast double
    // tap opens one dialog. The view passed on keeps its id for the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tv_education_level, "field 'tvEducationLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education_level, "field 'llEducationLevel' and method 'onViewClicked'");
    target.llEducationLevel = Utils.castView(view, R.id.ll_education_level, "field 'llEducationLevel'", LinearLayout.class);
    llEducationLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onViewClicked'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    // llApartment is bound without a listener here; the activity attaches one after organizations
    // load.
    target.llApartment = Utils.findRequiredViewAsType(source, R.id.ll_apartment, "field 'llApartment'", LinearLayout.class);
    target.tvSharecode = Utils.findRequiredViewAsType(source, R.id.tv_sharecode, "field 'tvSharecode'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The commit button is looked up only for its click, so the error text names just the method
    // and no field receives the view.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtRealname = null;
    target.rbSexMale = null;
    target.rbSexFemale = null;
    target.rbgSex = null;
    target.tvAge = null;
    target.tvEducationLevel = null;
    target.llEducationLevel = null;
    target.tvJob = null;
    target.llJob = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.tvApartment = null;
    target.llApartment = null;
    target.tvSharecode = null;
    target.edtPhone = null;

    // Listeners are removed so the views stop holding callbacks that reach the activity through
    // target.
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    llEducationLevelView.setOnClickListener(null);
    llEducationLevelView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
