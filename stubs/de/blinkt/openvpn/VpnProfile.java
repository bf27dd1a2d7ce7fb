/*
 * Stand-in for the OpenVPN engine's profile (ics-openvpn's de.blinkt.openvpn.VpnProfile), which is
 * not served here: the fields and methods the project's LegacyOpenVpnProfile uses. It tunnels
 * nothing.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public abstract class VpnProfile implements Serializable, Cloneable {

    public int mVersion = 0;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mAllowedAppsVpnAreDisallowed = true;
    public boolean mAllowLocalLAN;
    public String mName;
    private UUID mUuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public void clearDefaults() {
    }

    @Override
    public VpnProfile clone() throws CloneNotSupportedException {
        VpnProfile copy = (VpnProfile) super.clone();
        copy.mUuid = UUID.randomUUID();
        copy.mAllowedAppsVpn = new HashSet<>(mAllowedAppsVpn);
        return copy;
    }

    /** The intent that starts the engine's service with this profile, or null if it can't. */
    public abstract Intent prepareStartService(Context context);
}
