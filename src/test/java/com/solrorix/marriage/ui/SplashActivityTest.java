package com.solrorix.marriage.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;


import com.solrorix.marriage.TestSupport;
import com.solrorix.marriage.operator.UserManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String routeAfterFourSeconds() {
        TestSupport.grantPermissions();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void newUserGoesToLogin() {
        assertEquals(ThirdLoginActivity.class.getName(), routeAfterFourSeconds());
    }

    @Test
    public void registeredUserGoesToMain() {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.putUserId(app, 7);
        UserManager.putUserName(app, "张三");
        assertEquals(MainActivity.class.getName(), routeAfterFourSeconds());
    }

    @Test
    public void loggedInUnregisteredUserGoesToEditInfo() {
        UserManager.putUserId(RuntimeEnvironment.getApplication(), 7);
        assertEquals(EditInfoActivity.class.getName(), routeAfterFourSeconds());
    }

    @Test
    public void deniedPermissionsOpenTheAppSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(10000, request.requestCode);
        assertArrayEquals(splash.perms, request.requestedPermissions);
        int denied = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(10000, splash.perms, new int[] {denied, denied, denied});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals(Uri.parse("package:com.solrorix.marriage"), next.getData());
    }
}
