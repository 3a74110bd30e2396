package com.solrorix.marriage.base;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * The server's base URL, a setting: by default the server stand-in on this machine (see the
     * README). It is read when HttpManager is first made, so change it before any request.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    // 用户协议 / 隐私协议, pages shipped with the app
    public static final String AGREEMENT_URL = "file:///android_asset/agreement.html";
    public static final String AGREEMENT_URL2 = "file:///android_asset/privacy.html";

    public static class Config {
        // Where UpdateService saves the downloaded APK.
        public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory().getPath()
                + File.separator + "sunmarriage";
    }
}
