package com.solrorix.marriage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.http.retrofit.HttpManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import stubserver.StubServer;

/**
 * One server stand-in for the test run, on a copy of stubs/data, that the app's HttpManager is
 * pointed at; and waiting for its replies under Robolectric's paused main looper.
 */
public class TestSupport {
    public static File dataDir;
    private static StubServer server;

    public static synchronized String startServer() throws Exception {
        if (server == null) {
            dataDir = Files.createTempDirectory("stubdata").toFile();
            for (File f : new File("stubs/data").listFiles()) {
                Files.copy(f.toPath(), new File(dataDir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            server = StubServer.start(0, dataDir);
            Constants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
            // A client made before this (by a screen of an earlier test) still names the old URL.
            restartClient();
        }
        return Constants.BASE_URL;
    }

    /** As after a restart: the next HttpManager.getInstance builds a new client from what is stored. */
    public static void restartClient() throws Exception {
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs what it posted (the click debouncing among it). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A call to the server from outside the app, e.g. as a second user; auth may be null. */
    public static JSONObject call(String pathAndQuery, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(startServer() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
