package com.solrorix.marriage.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Simple alert (one button) and confirm (two buttons) dialogs.
 */
public class AlertDialogUtil {

    public interface AlertListener {
        void doConfirm();
    }

    public interface ConfirmListener {
        void onOkClick();

        void onCancelClick();
    }

    /**
     * Shows msg with a single 确定 button that calls doConfirm.
     */
    public static void alert(Context context, String msg, AlertListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> listener.doConfirm())
                .show();
    }

    /**
     * Shows msg with an OK and a Cancel button wired to the listener.
     */
    public static void confirm(Context context, String msg, String okText, String cancelText,
                               ConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(okText, (dialog, which) -> listener.onOkClick())
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancelClick())
                .show();
    }
}
