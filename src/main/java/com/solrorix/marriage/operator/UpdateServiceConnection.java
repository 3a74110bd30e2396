/*
 * Records the IBinder that UpdateService hands out while bound, and clears it when the connection
 * drops.
 */
package com.solrorix.marriage.operator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The screen's binding to UpdateService while the new version downloads.
 */
public class UpdateServiceConnection implements ServiceConnection {
    private IBinder service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the connection is lost, not on a normal unbind.
        service = null;
    }
}
