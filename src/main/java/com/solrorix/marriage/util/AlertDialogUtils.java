/*
 * Builds and shows a modal message dialog with a cancel and a confirm button, whose taps are
 * reported through OnAlertClickListener.
 */
package com.solrorix.marriage.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Two-button dialog that can only be closed through its buttons (no outside touch, no back).
 */
public class AlertDialogUtils {

    public interface OnAlertClickListener {
        void onCancel();

        void onConfirm();
    }

    public static void showDialog(Context context, String msg, String cancelText, String confirmText,
                                  OnAlertClickListener listener) {
        // With setCancelable(false), the dialog can only be closed by one of its buttons, so each
        // dismissal runs exactly one of onCancel or onConfirm.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel())
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm())
                .show();
    }
}
