/*
 * Stand-in for the WeChat/QQ sign-in SDK (the real SDK and the platforms' apps can't be had here;
 * see the README). getPlatformInfo answers through the listener, as the SDK does after the
 * platform's screen: with a "uid" for this device's user of that platform, made once and kept, or
 * with a cancel or an error where a test asks for one with cancelNext / failNext.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config;
    private boolean cancelNext;
    private Throwable errorNext;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** The next getPlatformInfo is cancelled by the user. */
    public void cancelNext() {
        cancelNext = true;
    }

    /** The next getPlatformInfo fails with this error. */
    public void failNext(Throwable error) {
        errorNext = error;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final boolean cancel = cancelNext;
        final Throwable error = errorNext;
        cancelNext = false;
        errorNext = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancel) {
                listener.onCancel(platform, ACTION_GET_INFO);
            } else if (error != null) {
                listener.onError(platform, ACTION_GET_INFO, error);
            } else {
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid(platform));
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }

    private String uid(SHARE_MEDIA platform) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String uid = sp.getString(platform.getName(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(platform.getName(), uid).commit();
        }
        return uid;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
