package com.solrorix.marriage.operator;

import com.solrorix.marriage.http.retrofit.SubscriberManager;

/**
 * Application-wide operations of the screens.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * Ends the app: SubscriberManager.AppExit ends the process.
     */
    public void AppExit() {
        SubscriberManager.getInstance().AppExit();
    }
}
