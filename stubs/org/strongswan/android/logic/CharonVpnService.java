/*
 * Stand-in for the strongSwan engine's VpnService (org.strongswan.android), which runs the native
 * charon daemon. It tunnels nothing: a start with a profile reports the connection up to the bound
 * VpnStateService, a start with DISCONNECT_ACTION reports it down.
 */
package org.strongswan.android.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfileDataSource;

public class CharonVpnService extends VpnService implements Runnable {

    public static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";

    protected String mLogFile;
    protected String mAppDir;
    protected Handler mHandler;
    protected VpnProfileDataSource mDataSource;
    protected Thread mConnectionHandler;
    protected VpnStateService mService;
    protected boolean mShowNotification;
    /** The profile of the current connection: its extras. */
    protected Bundle mProfile;

    protected final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((VpnStateService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean connect = intent != null && !DISCONNECT_ACTION.equals(intent.getAction()) && intent.getExtras() != null;
        mProfile = connect ? intent.getExtras() : null;
        if (mService != null) {
            mService.setState(connect ? VpnStateService.State.CONNECTED : VpnStateService.State.DISABLED);
        }
        if (connect) {
            addNotification();
        } else {
            mShowNotification = false;
            stopForeground(true);
        }
        stateChanged();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mService != null) {
            mService.setState(VpnStateService.State.DISABLED);
            unbindService(mServiceConnection);
        }
        if (mDataSource != null) {
            mDataSource.close();
        }
        super.onDestroy();
    }

    /** The engine's connection thread; there is no engine here. */
    @Override
    public void run() {
    }

    protected void stateChanged() {
    }

    protected void addNotification() {
    }
}
