/*
 * Connects LoginActivity's view fields to the views in its layout. Clicks on the SMS button, the
 * login button and the agreement text all go to the activity's single onViewClicked handler. The
 * constructor finds each view under a source root, casts it to the field's type and stores it on
 * the target. unbind reverses this by nulling those fields and removing the click listeners. Build
 * one per bound activity and call unbind once, because a second call throws.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three view references are kept so that unbind can remove each click listener after the
   * target's typed fields have been nulled.
   */
  private View btnGetsmsView;

  private View btnLoginView;

  private View tvAgreementView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivQuit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'ivQuit'", ImageView.class);
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    target.edtLoginVerfcode = Utils.findRequiredViewAsType(source, R.id.edt_login_verfcode, "field 'edtLoginVerfcode'", EditText.class);
    // If the id is missing, findRequiredView fails with this description, so the message names
    // both the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.btn_getsms, "field 'btnGetsms' and method 'onViewClicked'");
    target.btnGetsms = Utils.castView(view, R.id.btn_getsms, "field 'btnGetsms'", TextView.class);
    btnGetsmsView = view;
    // DebouncingOnClickListener drops rapid repeat taps. All three clickable views forward to the
    // same method, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuit = null;
    target.edtLoginPhone = null;
    target.edtLoginVerfcode = null;
    target.btnGetsms = null;
    target.btnLogin = null;
    target.tvAgreement = null;

    btnGetsmsView.setOnClickListener(null);
    btnGetsmsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
