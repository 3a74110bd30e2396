/*
 * Butter Knife binding for ThirdLoginActivity. The constructor finds five views under the given
 * root, stores each in the matching activity field and sends their clicks to the activity's
 * onViewClicked through debouncing listeners. It also keeps its own reference to each clickable
 * view, which unbind uses to remove the listeners after clearing the activity fields. unbind may
 * run only once; the second call throws because target is already null.
 */
package com.solrorix.marriage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorix.marriage.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
    private ThirdLoginActivity target;

    /**
     * Private copies of the clicked views, kept so their listeners can be detached even after the
     * activity's fields are set to null.
     */
    private View ivQuitView;
    private View llWxLoginView;
    private View llQqLoginView;
    private View tvAgreementView;
    private View tvAgreement2View;

    @UiThread
    public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing; the quoted text names the field and
        // method in that message.
        view = Utils.findRequiredView(source, R.id.iv_quit, "field 'ivQuit' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        target.ivQuit = Utils.castView(view, R.id.iv_quit, "field 'ivQuit'", ImageView.class);
        ivQuitView = view;
        // The debouncing listener drops a second click that arrives before the main thread has
        // handled the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
        target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
        llWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin' and method 'onViewClicked'");
        target.llQqLogin = Utils.castView(view, R.id.ll_qq_login, "field 'llQqLogin'", LinearLayout.class);
        llQqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity field here is named tv_agreement2, so the error text uses that name.
        view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tv_agreement2' and method 'onViewClicked'");
        target.tv_agreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tv_agreement2'", TextView.class);
        tvAgreement2View = view;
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
        ThirdLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, code in the activity that reads these fields sees null views.
        target.ivQuit = null;
        target.llWxLogin = null;
        target.llQqLogin = null;
        target.tvAgreement = null;
        target.tv_agreement2 = null;

        // Removing each listener drops the anonymous listener that holds the final target
        // reference.
        ivQuitView.setOnClickListener(null);
        ivQuitView = null;
        llWxLoginView.setOnClickListener(null);
        llWxLoginView = null;
        llQqLoginView.setOnClickListener(null);
        llQqLoginView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvAgreement2View.setOnClickListener(null);
        tvAgreement2View = null;
    }
}
