package com.solrorix.marriage.model;

import java.io.Serializable;

/**
 * The server's latest version: its number, where its APK is, and whether it must be installed.
 */
public class UpdateInfo implements Serializable {
    private String versionNumber;
    private String androidUrl;
    private boolean mandatoryUpdate;

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public boolean getMandatoryUpdate() {
        return mandatoryUpdate;
    }
}
