/*
 * Runs one APK download per start as a foreground service. onStartCommand shows the notification,
 * then a worker thread streams the HTTP body to a file. Only when the copy finishes does it
 * broadcast ACTION_DOWNLOAD_COMPLETE inside the app, and then it stops the service. A failed
 * download or a missing URL ends the service without the broadcast. The folder and file name are
 * fixed, so each download replaces the previous file.
 */
package com.solrorix.marriage.operator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solrorix.marriage.R;
import com.solrorix.marriage.base.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK of extra "downLoadUrl" in the foreground to
 * Constants.Config.DEFAULT_SAVE_FILE_PATH/sunmarriage_app.apk, then sends the local broadcast
 * com.solrorix.marriage_download_apk_complete that the screens install from.
 */
public class UpdateService extends Service {
    public static final String ACTION_DOWNLOAD_COMPLETE = "com.solrorix.marriage_download_apk_complete";
    private static final String CHANNEL_ID = "update";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Goes foreground before any work starts, always with id 1, so a second start replaces the
        // notification instead of adding one.
        startForeground(1, buildNotification());
        // With a null intent or no extra, url stays null, so the thread skips the download and
        // only stops the service.
        final String url = intent == null ? null : intent.getStringExtra("downLoadUrl");
        new Thread(() -> {
            if (url != null && download(url)) {
                LocalBroadcastManager.getInstance(UpdateService.this).sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE));
            }
            stopForeground(true);
            // stopSelf(startId) stops the service only if this was its latest start, so an earlier
            // thread finishing does not end a later download.
            stopSelf(startId);
        }).start();
        // If the process is killed, the download is not restarted.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists has no further effect, so doing it on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载新版本")
                .build();
    }

    private boolean download(String url) {
        File dir = new File(Constants.Config.DEFAULT_SAVE_FILE_PATH);
        dir.mkdirs();
        File apk = new File(dir, "sunmarriage_app.apk");
        // A blocking call, made on the worker thread. Try-with-resources closes the response on
        // every path, including the early false.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body counts as failure before the file is opened, so
            // any earlier APK is left untouched.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            // Opening the FileOutputStream truncates the old APK. An exception mid-copy leaves a
            // partial file, but download returns false, so no broadcast is sent.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("UpdateService", "download failed", e);
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gets a plain Binder with no methods of its own.
        return new Binder();
    }
}
