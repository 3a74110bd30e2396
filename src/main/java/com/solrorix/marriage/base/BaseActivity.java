package com.solrorix.marriage.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.solrorix.marriage.R;
import com.solrorix.marriage.http.retrofit.SubscriberManager;
import com.solrorix.marriage.widget.StatusBar.StatusBarUtil;

/**
 * Base of every screen: loading indicator, toasts, the title bar's title, and on destroy the
 * view bindings and the screen's pending requests are released.
 */
public class BaseActivity extends AppCompatActivity {
    protected Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public void startLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void setStatusBar(int colorRes) {
        StatusBarUtil.setColor(this, getResources().getColor(colorRes));
    }

    public Context getContext() {
        return this;
    }

    /**
     * A title given with setTitle shows in the layout's title bar, where it has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView txtTitle = findViewById(R.id.txt_title);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        SubscriberManager.getInstance().removeSubscription(this);
        super.onDestroy();
    }
}
