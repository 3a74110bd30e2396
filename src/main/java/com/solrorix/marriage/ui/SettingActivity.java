/*
 * Settings screen that shows the installed version, opens the two agreement pages, logs out, and
 * runs the app update flow. Tapping the version row calls getLatestVersion. compareVersion then
 * decides whether to offer an update, and on confirm startDownService starts and binds
 * UpdateService. When the service's local ACTION_DOWNLOAD_COMPLETE broadcast arrives,
 * setInstallPermission installs the downloaded APK and exits the app. On Android O and later
 * without install permission, it first sends the user to system settings, and onActivityResult
 * resumes the install. The receiver is registered in onCreate; it is unregistered, and the service
 * unbound, in onDestroy.
 */
package com.solrorix.marriage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.BaseActivity;
import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.http.retrofit.HttpManager;
import com.solrorix.marriage.http.retrofit.RequestResponse;
import com.solrorix.marriage.model.LatestVersionBean;
import com.solrorix.marriage.model.UpdateInfo;
import com.solrorix.marriage.operator.AppManager;
import com.solrorix.marriage.operator.UpdateService;
import com.solrorix.marriage.operator.UpdateServiceConnection;
import com.solrorix.marriage.operator.UserManager;
import com.solrorix.marriage.util.AlertDialogUtil;
import com.solrorix.marriage.util.AlertDialogUtils;
import com.solrorix.marriage.util.CookieUtil;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.util.PhonePackageUtils;

import java.io.File;

import org.json.JSONObject;

import rx.Observable;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_version_name)
    LinearLayout llVersionName;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;


    /**
     * Reacts only to the download-complete action and ignores intents with no action. It is
     * registered through LocalBroadcastManager, so it receives only broadcasts sent inside this
     * app's process.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case UpdateService.ACTION_DOWNLOAD_COMPLETE:

                        setInstallPermission();
                        break;
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setStatusBar(R.color.main_theme_color);
        unbinder = ButterKnife.bind(this);
        registerBroadCast();
        // The version row gets a plain listener here, separate from the @OnClick handler below.
        llVersionName.setOnClickListener(v -> getLatestVersion());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume from the installed package's version.
        tvVersionName.setText(PhonePackageUtils.getAPKVersion(this));

    }



    /**
     * One handler serves three views and tells them apart by ID. ll_user_agreement2 is bound only
     * by ID here and has no field.
     */
    @OnClick({R.id.ll_user_agreement, R.id.tv_logout, R.id.ll_user_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_user_agreement://用户协议

                Intent intent = new Intent(this, ThirdWebActivity.class);
                intent.putExtra("url", Constants.AGREEMENT_URL);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.ll_user_agreement2://隐私协议

                Intent intent2 = new Intent(this, ThirdWebActivity.class);
                intent2.putExtra("url", Constants.AGREEMENT_URL2);
                intent2.putExtra("title", "隐私协议");
                startActivity(intent2);
                break;
            case R.id.tv_logout://退出

                // Stored user data and the auth cookie are cleared before the login screen is
                // opened, so that screen starts with no session.
                UserManager.removeAll(this);
                CookieUtil.removeAuth(this);
                startActivity(ThirdLoginActivity.class);

                break;
        }
    }


    /**
     * Links the settings-screen result back to onActivityResult.
     */
    final int INSTALL_PERMISS_CODE = 1000;

    public void setInstallPermission() {
        // From API 26 the app needs the per-app permission to install unknown apps, which
        // canRequestPackageInstalls checks. Older versions install straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                // The same APK path is built in three places in this class, so a change to the
                // file name must be made in all of them.
                PhonePackageUtils.installApk(this, Constants.Config.DEFAULT_SAVE_FILE_PATH + File.separator + "sunmarriage_app.apk");
                AppManager.getAppManager().AppExit();
            } else {
                AlertDialogUtil.alert(this, "需要打开允许来自此来源，请去设置中开启此权限", new MyAlertListener());
            }
        } else {
            PhonePackageUtils.installApk(this, Constants.Config.DEFAULT_SAVE_FILE_PATH + File.separator + "sunmarriage_app.apk");
            AppManager.getAppManager().AppExit();
        }
    }

    /**
     * Confirming opens the permission screen only on O and later, the only versions where
     * setInstallPermission shows this dialog.
     */
    class MyAlertListener implements AlertDialogUtil.AlertListener {
        @Override
        public void doConfirm() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                toInstallPermissionSettingIntent();
            }

        }

    }

    private void registerBroadCast() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(UpdateService.ACTION_DOWNLOAD_COMPLETE);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, mFilter);
    }

    /**
     * Passes the download URL and the new version number, with isForceToUpdate always true. On O
     * and later the service must be started as a foreground service. The service is also bound
     * with BIND_AUTO_CREATE.
     */
    public void startDownService(UpdateInfo updateInfo) {
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("downLoadUrl", updateInfo.getAndroidUrl());
        intent.putExtra("isForceToUpdate", true);
        intent.putExtra("newVersionNumber", updateInfo.getVersionNumber());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // The connection is created once and reused, so onDestroy unbinds the same object that was
        // bound.
        if (conn == null) conn = new UpdateServiceConnection();
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    UpdateServiceConnection conn;

    /**
     * 获取版本
     */
    public void getLatestVersion() {
        // The loading indicator is stopped again in each of the three callbacks.
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().getLatestVersion("1");
        HttpManager.getInstance().toSubscribe(this, observable,
                HttpManager.getSubscriber(new RequestResponse<String>() {

                    @Override
                    public void onSuccess(String code, String desc, JSONObject data) {
                        stopLoading();
                        // If the response carries no update data, the method returns silently and
                        // shows no message.
                        LatestVersionBean bean = Jsons.fromJson(data.toString(), LatestVersionBean.class);
                        if (bean.getData() == null) {
                            return;
                        }
                        // The prompt appears only when the installed version is older (-1); an
                        // equal or newer version does nothing.
                        if (compareVersion(bean.getData()) == -1) {
                            AlertDialogUtils.showDialog(SettingActivity.this, "您有一个新版本已准备好开始更新", "取消", "确定", new AlertDialogUtils.OnAlertClickListener() {
                                @Override
                                public void onConfirm() {
                                    startDownService(bean.getData());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                        }
                    }

                    @Override
                    public void onCodeError(String code, String desc) {
                        stopLoading();
                        super.onCodeError(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        stopLoading();
                        showToast("系统错误");
                    }
                })
        );
    }


    /**
     * Returns 1 when the installed version is newer, -1 when the server's is newer, and 0 when
     * they match. Parts are compared as integers, so "1.10" against "1.9" gives 10 - 9 = 1 and
     * returns 1. A non-numeric part makes Integer.parseInt throw NumberFormatException.
     */
    private int compareVersion(UpdateInfo updateInfo) {
        String version = PhonePackageUtils.getAPKVersion(this);
        String versionNumber = updateInfo.getVersionNumber();
        if (version.equals(versionNumber)) {
            return 0;
        }
        String localVersionArray[] = version.split("\\.");
        String serverVersionArray[] = versionNumber.split("\\.");
        int minLen = Math.min(localVersionArray.length, serverVersionArray.length);
        int diff = 0;
        int idx = 0;
        // Stops at the first differing part, leaving that difference in diff, or after the shorter
        // version runs out with diff at 0.
        while (idx < minLen
                && (diff = Integer.parseInt(localVersionArray[idx]) - Integer.parseInt(serverVersionArray[idx])) == 0) {
            ++idx;
        }

        //When the common parts are equal, any non-zero trailing part decides
        if (diff == 0) {
            // Example: local "1.2" against server "1.2.1" leaves idx at 2; local has no trailing
            // parts and the server's 1 is above zero, so the result is -1. "1.2.0" against "1.2"
            // returns 0.
            for (int i1 = idx; i1 < localVersionArray.length; i1++) {
                int code = Integer.parseInt(localVersionArray[i1]);
                if (code > 0) {
                    return 1;
                }
            }
            for (int i2 = idx; i2 < serverVersionArray.length; i2++) {
                int code = Integer.parseInt(serverVersionArray[i2]);
                if (code > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }


    /**
     * 跳转安装权限设置
     */
    private void toInstallPermissionSettingIntent() {
        // The package: URI opens this app's own entry in the unknown-sources settings screen.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns RESULT_CANCELED on back, so the granted permission decides.
        if (getPackageManager().canRequestPackageInstalls()) {
            // Only the install-permission request continues to the install; other request codes
            // are ignored.
            switch (requestCode) {
                case INSTALL_PERMISS_CODE:
                    PhonePackageUtils.installApk(this, Constants.Config.DEFAULT_SAVE_FILE_PATH + File.separator + "sunmarriage_app.apk");
                    AppManager.getAppManager().AppExit();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (conn != null) unbindService(conn);
    }

}
