package com.solrorix.marriage.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
}
