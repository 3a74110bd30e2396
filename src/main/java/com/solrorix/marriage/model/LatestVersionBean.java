package com.solrorix.marriage.model;

/**
 * Wrapper whose data field holds the latest version, or null when the server has none.
 */
public class LatestVersionBean {
    private UpdateInfo data;

    public UpdateInfo getData() {
        return data;
    }
}
