/*
 * Stand-in for the strongSwan engine's VpnService (org.strongswan.android), which runs the native
 * charon daemon. It tunnels nothing: each start hands its request to the connection thread (run,
 * which the subclass starts), and that thread reports a profile's connection up to the bound
 * VpnStateService, and DISCONNECT_ACTION's down.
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
    private Bundle mNextProfile;
    private boolean mProfileUpdated;
    private boolean mTerminate;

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
        synchronized (this) {
            mNextProfile = connect ? intent.getExtras() : null;
            mProfileUpdated = true;
            notifyAll();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            mTerminate = true;
            notifyAll();
        }
        if (mConnectionHandler != null) {
            try {
                mConnectionHandler.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (mService != null) {
            mService.setState(VpnStateService.State.DISABLED);
            unbindService(mServiceConnection);
        }
        if (mDataSource != null) {
            mDataSource.close();
        }
        super.onDestroy();
    }

    /** The engine's connection thread: it handles each start's request in turn until destroyed. */
    @Override
    public void run() {
        while (true) {
            synchronized (this) {
                try {
                    while (!mProfileUpdated && !mTerminate) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    return;
                }
                if (mTerminate) {
                    return;
                }
                mProfileUpdated = false;
                mProfile = mNextProfile;
            }
            if (mProfile != null) {
                addNotification();
            } else {
                mShowNotification = false;
                stopForeground(true);
            }
            if (mService != null) {
                // The state jumps straight to CONNECTED or DISABLED here, whereas strongSwan's
                // service first sets CONNECTING and reports CONNECTED only once the charon daemon
                // signals that the tunnel is up.
                mService.setState(mProfile != null ? VpnStateService.State.CONNECTED : VpnStateService.State.DISABLED);
            }
            stateChanged();
        }
    }

    protected void stateChanged() {
    }

    /**
     * This method is empty here, so no foreground notification is ever posted; strongSwan's
     * version calls startForeground with a status notification.
     */
    protected void addNotification() {
    }
}
