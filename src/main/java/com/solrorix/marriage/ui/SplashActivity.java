/*
 * Splash screen that waits for three runtime permissions, then runs a four-second timer and routes
 * the user by stored login state. When all permissions are already held, onCreate starts the timer
 * at once. Otherwise the request result comes back through EasyPermissions to onPermissionsGranted
 * or onPermissionsDenied, matched by request code 10000. When the timer ends, doRedirect opens the
 * main, profile-editing or third-party login screen and closes the splash.
 */
package com.solrorix.marriage.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.operator.AppManager;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.util.PhonePackageUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private CountDownTimer countDownTimer;

    /**
     * Set only by the timer's onFinish; doRedirect does nothing until it is true.
     */
    private boolean isTimerFinished = false;

    String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (EasyPermissions.hasPermissions(SplashActivity.this, perms)) {
            initListener();
        } else {
            EasyPermissions.requestPermissions(SplashActivity.this, "为保证程序正常运行，请提供运行时权限。", 10000, perms);
        }
    }

    private void initListener() {
        // Total 4000 ms with 1000 ms ticks; the ticks are ignored and only onFinish acts.
        countDownTimer = new CountDownTimer(1000 * 4, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                isTimerFinished = true;
                doRedirect();
            }
        };
        countDownTimer.start();
    }

    private synchronized void doRedirect() {
        if (isTimerFinished) {
            // Logged in and registered leads to MainActivity, logged in but not registered to
            // EditInfoActivity, and not logged in to ThirdLoginActivity.
            if (UserManager.hasLogin(SplashActivity.this)) {
                if (UserManager.hasRegister(SplashActivity.this)) {
                    startActivity(MainActivity.class);
                } else {
                    startActivity(EditInfoActivity.class);
                }
            } else {
                startActivity(ThirdLoginActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening another screen after this one is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on the splash exits the whole app instead of just closing this screen.
                AppManager.getAppManager().AppExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results into granted and denied lists and calls the matching
        // callbacks on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 10000) {
            initListener();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the splash request code sends the user to the system settings; the timer is not
        // started here.
        if (requestCode == 10000) {
            PhonePackageUtils.gotoSecuritySetting(this); //去开通权限
        }
    }

}
