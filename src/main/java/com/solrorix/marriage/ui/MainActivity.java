/*
 * Hosts the app's three bottom-tab screens and runs the in-app update flow. On each resume it asks
 * the server for the latest version and compares it segment by segment with the installed one. If
 * the server's version is newer, a prompt appears, and confirming starts and binds UpdateService
 * with the download details. When the service broadcasts that the download is complete, the
 * activity checks the unknown-sources install permission, sending the user to settings if needed.
 * It installs only an archive whose package name and signatures match this app's, then exits.
 */
package com.solrorix.marriage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.solrorix.marriage.ui.fragment.HomeFragment;
import com.solrorix.marriage.ui.fragment.MineFragment;
import com.solrorix.marriage.ui.fragment.ReportFragment;
import com.solrorix.marriage.util.AlertDialogUtil;
import com.solrorix.marriage.util.AlertDialogUtils;
import com.solrorix.marriage.util.Jsons;
import com.solrorix.marriage.util.PhonePackageUtils;
import com.solrorix.marriage.widget.BottomBar;
import com.solrorix.marriage.widget.StatusBar.StatusBarUtil;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

import rx.Observable;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    /**
     * Static, so it outlives this instance. It is set only when an optional update is declined,
     * and it then suppresses the prompt on later resumes for the rest of the process.
     */
    public static boolean showUpdateDialog = false;
    UpdateServiceConnection conn;
    /**
     * Reacts only to the download-complete action and hands off to the permission check. It stays
     * registered from onCreate until onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case UpdateService.ACTION_DOWNLOAD_COMPLETE:
                    setInstallPermission();
                    break;
            }
        }
    };

    final int INSTALL_PERMISS_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setTransparent(MainActivity.this);
        // Binds the annotated fields. The chained call that follows gives the bottom bar its
        // container id and one tab per fragment class in display order, each with titles, two
        // title colors and two icons.
        unbinder = ButterKnife.bind(this);
        ((BottomBar) findViewById(R.id.bottom_bar)).setContainer(R.id.main_container)
                .setTitleBeforeAndAfterColor("#FF999999", "#FF5360FF")
                .addItem(HomeFragment.class, "首页", R.drawable.icon_home_nor, R.drawable.icon_home_sel)
                .addItem(ReportFragment.class, "报告", R.drawable.icon_baogao_nor, R.drawable.icon_baogao_sel)
                .addItem(MineFragment.class, "我的", R.drawable.icon_wode_nor, R.drawable.icon_wode_sel)
                .build();
        // Because registration lasts until onDestroy, a download that finishes while another
        // screen covers this one still reaches the receiver.
        registerBroadCast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLatestVersion();
    }

    public void getLatestVersion() {
        startLoading();
        Observable<String> observable = HttpManager.getInstance().createApiService().getLatestVersion("1");
        HttpManager.getInstance().toSubscribe(this, observable,
                HttpManager.getSubscriber(new RequestResponse<String>() {
                    @Override
                    public void onSuccess(String responseCode, String message, JSONObject baseData) {
                        stopLoading();
                        LatestVersionBean resultObj = Jsons.fromJson(baseData.toString(), LatestVersionBean.class);
                        // No prompt appears when the response has no data. A result of -1 from
                        // compareVersion means the installed version is older than the server's.
                        if (resultObj.getData() != null) {
                            if (compareVersion(resultObj.getData()) == -1) {
                                if (!showUpdateDialog) {
                                    AlertDialogUtils.showDialog(MainActivity.this, "您有一个新版本已准备好开始更新", "取消", "确定", new AlertDialogUtils.OnAlertClickListener() {
                                        @Override
                                        public void onCancel() {
                                            // Declining a mandatory update backs out of this
                                            // activity. Declining an optional one sets the static
                                            // flag, so it is not offered again.
                                            if (resultObj.getData().getMandatoryUpdate()) {
                                                MainActivity.this.onBackPressed();
                                            } else {
                                                showUpdateDialog = true;
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {
                                            startDownService(resultObj.getData());
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String responseCode, String message) {
                        stopLoading();
                        super.onCodeError(responseCode, message);
                        showToast(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        stopLoading();
                        showToast("系统错误");
                    }
                }));
    }

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UpdateService.ACTION_DOWNLOAD_COMPLETE);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager
                .getInstance(this);
        broadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * The same intent carries the download URL, a force-update flag that is always true here, and
     * the server's version number. It is used both to start the service and to bind to it.
     */
    public void startDownService(UpdateInfo updateInfo) {
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("downLoadUrl", updateInfo.getAndroidUrl());
        intent.putExtra("isForceToUpdate", true);
        intent.putExtra("newVersionNumber", updateInfo.getVersionNumber());
        // Android 8.0 and later restrict starting ordinary services from the background, so the
        // foreground variant is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // 创建一个Connect，与Service建立关联
        if (conn == null) conn = new UpdateServiceConnection();
        // 绑定Service
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns 1 when the installed version is newer, -1 when the server's is newer, and 0 when
     * they match. Both strings are split on dots and compared numerically from the left, and the
     * first differing segment decides. For example, "1.10" against "1.9" gives a diff of 1 and
     * returns 1.
     */
    private int compareVersion(UpdateInfo versionBean) {
        String version = PhonePackageUtils.getAPKVersion(MainActivity.this);
        String serverVersion = versionBean.getVersionNumber();
        if (version.equals(serverVersion)) return 0;
        int i = 0;
        int length = 0;
        String[] v1 = version.split("\\.");
        String[] v2 = serverVersion.split("\\.");
        int minLength = Math.min(v1.length, v2.length);
        int diff = 0;
        while (i < minLength && ((diff = (Integer.parseInt(v1[i]) - Integer.parseInt(v2[i]))) == 0)) {
            i++;
        }
        if (diff == 0) {
            //版本号相互包含  长的更新
            for (; i < v1.length; i++) {
                length = Integer.parseInt(v1[i]);
                if (length > 0) {
                    return 1;
                }
            }
            for (; i < v2.length; i++) {
                length = Integer.parseInt(v2[i]);
                if (length > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * On Android 8.0 and later the user must allow installs from this app. If that is granted, or
     * on older versions, installation starts at once; otherwise an alert offers to open the
     * settings screen.
     */
    public void setInstallPermission() {
        //兼容android8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager pm = getPackageManager();
            boolean installAllowed = pm.canRequestPackageInstalls();
            if (installAllowed) {
                installDownloadedApk();
            } else {
                AlertDialogUtil.alert(this, "需要打开允许来自此来源，请去设置中开启此权限", new MyAlertListener());
            }
        } else {
            installDownloadedApk();
        }
    }

    private void installDownloadedApk() {
        String apkPath = Constants.Config.DEFAULT_SAVE_FILE_PATH + File.separator + "sunmarriage_app.apk";
        if (!isSignedAsThisApp(apkPath)) {
            showToast("系统错误");
            return;
        }
        // The exit runs right after the install request is issued, without waiting for the
        // installer's result.
        PhonePackageUtils.installApk(this, apkPath);
        AppManager.getAppManager().AppExit();
    }

    /**
     * Accepts the archive only when the package manager can parse it, its package name equals this
     * app's, it has at least one signature, and its signature array equals the installed app's
     * element by element. A failed lookup of the installed package also counts as a mismatch.
     */
    private boolean isSignedAsThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 前往设置授权未知应用安装界面
     */
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * Confirming opens the per-app settings page on Android 8.0 and later, whose result returns to
     * onActivityResult under INSTALL_PERMISS_CODE.
     */
    class MyAlertListener implements AlertDialogUtil.AlertListener {
        @Override
        public void doConfirm() {
            //兼容android8.0，弹窗提示用户去设置中开启允许未知应用安装权限。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                toInstallPermissionSettingIntent();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns RESULT_CANCELED on back, so the granted permission decides.
        if (getPackageManager().canRequestPackageInstalls()) {
            switch (requestCode) {
                case INSTALL_PERMISS_CODE:
                    installDownloadedApk();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver and any service binding. conn is still null if no download was
        // ever started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (conn != null) unbindService(conn);
    }
}
