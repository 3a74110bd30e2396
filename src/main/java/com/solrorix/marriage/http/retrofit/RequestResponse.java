package com.solrorix.marriage.http.retrofit;

import android.util.Log;

import org.json.JSONObject;

/**
 * What a screen does with a reply: onSuccess gets the whole reply; the base onCodeError and
 * onFailure log, and each caller adds its own toast.
 */
public abstract class RequestResponse<T> {
    private static final String TAG = "RequestResponse";

    public abstract void onSuccess(String code, String msg, JSONObject jsonObject);

    public void onCodeError(String code, String msg) {
        Log.w(TAG, "code " + code + ": " + msg);
    }

    public void onFailure(Throwable e) {
        Log.e(TAG, "request failed", e);
    }
}
