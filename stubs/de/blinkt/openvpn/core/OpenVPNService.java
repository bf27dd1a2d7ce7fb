/*
 * Stand-in for the OpenVPN engine's VpnService (ics-openvpn's OpenVPNService), which needs the
 * native openvpn binary. It tunnels nothing: a start with a profile reports the connection up, and
 * the service's end reports it down, through updateState.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {

    public static final String STATE_CONNECTED = "CONNECTED";
    public static final String STATE_NOPROCESS = "NOPROCESS";

    protected VpnProfile mProfile;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mProfile = (VpnProfile) intent.getSerializableExtra(getPackageName() + ".profile");
        }
        if (mProfile != null) {
            updateState(STATE_CONNECTED);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mProfile != null) {
            mProfile = null;
            updateState(STATE_NOPROCESS);
        }
        super.onDestroy();
    }

    /** The engine's state changed: STATE_CONNECTED or STATE_NOPROCESS. */
    protected void updateState(String state) {
    }
}
