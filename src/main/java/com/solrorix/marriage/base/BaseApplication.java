package com.solrorix.marriage.base;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

/**
 * Keeps the application context for the parts that have no screen of their own (the HTTP client's
 * authorization and cookies), and hands it to the sign-in SDK where that SDK is initialised.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The sign-in SDK's toasts in ThirdLoginActivity use this context.
        UMSLEnvelopeBuild.mContext = this;
    }
}
