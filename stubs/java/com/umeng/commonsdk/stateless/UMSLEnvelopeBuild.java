/*
 * Stand-in for the sign-in SDK's class of the same name (the real SDK can't be had here): it only
 * holds the application context that the app's toasts use. See the README.
 */
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
