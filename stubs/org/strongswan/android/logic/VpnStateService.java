/*
 * Stand-in for the strongSwan engine's state service (org.strongswan.android): it holds the
 * connection state that CharonVpnService sets.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class VpnStateService extends Service {

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    private final IBinder mBinder = new LocalBinder();
    private volatile State mState = State.DISABLED;

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        // This only stores the state; strongSwan's service also notifies its registered state
        // listeners.
        mState = state;
    }
}
