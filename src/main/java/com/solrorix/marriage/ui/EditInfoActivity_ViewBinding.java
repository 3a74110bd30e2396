/*
 * Wires EditInfoActivity's views and clicks. The constructor looks up each view under the given
 * root, stores it in the activity's fields, and hooks five views to onViewClicked through
 * debouncing listeners; unbind undoes both steps. The layout must be set before binding, since
 * every lookup is required and throws when a view is absent. unbind may run once; it clears every
 * field and listener it set, so the views no longer reach the activity.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

/**
 * Binds EditInfoActivity's form and routes clicks on commit, education, income, job and age to
 * onViewClicked. The apartment row gets its listener from the activity once organizations load.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;
  private View btnCommitView;
  private View tvAgeView;
  private View llEducationLevelView;
  private View llIncomeView;
  private View llJobView;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each view is also kept in its own private field so unbind
    // can remove that view's listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Found as a plain View first so the listener can be attached to it, then cast to Button for
    // the activity field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable posted after the first click has run. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which tells them apart by the view passed
        // in, the one found here.
        target.onViewClicked(p0);
      }
    });
    target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
    target.rbSexMale = Utils.findRequiredViewAsType(source, R.id.rb_sex_male, "field 'rbSexMale'", RadioButton.class);
    target.rbSexFemale = Utils.findRequiredViewAsType(source, R.id.rb_sex_female, "field 'rbSexFemale'", RadioButton.class);
    // The sex radio buttons and their group are bound without listeners here.
    target.rbgSex = Utils.findRequiredViewAsType(source, R.id.rbg_sex, "field 'rbgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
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
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    // No click listener is set on the apartment row, and unbind leaves alone whatever listener the
    // activity adds to it.
    target.llApartment = Utils.findRequiredViewAsType(source, R.id.ll_apartment, "field 'llApartment'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the activity.
    this.target = null;

    target.btnBack = null;
    target.btnCommit = null;
    target.edtRealname = null;
    target.rbSexMale = null;
    target.rbSexFemale = null;
    target.rbgSex = null;
    target.tvAge = null;
    target.tvEducationLevel = null;
    target.llEducationLevel = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.tvJob = null;
    target.llJob = null;
    target.tvApartment = null;
    target.llApartment = null;
    target.edtPhone = null;

    // Listeners are removed through the stored views, since the activity's fields are already null
    // by this point.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    llEducationLevelView.setOnClickListener(null);
    llEducationLevelView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
  }
}
