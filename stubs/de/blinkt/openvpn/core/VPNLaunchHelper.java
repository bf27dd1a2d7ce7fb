/*
 * Stand-in for the OpenVPN engine's launch helper (ics-openvpn), which is not served here. The
 * engine binary can't run here, so the argument vector names the config file it would read.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.io.File;

public final class VPNLaunchHelper {

    private VPNLaunchHelper() {
    }

    public static String[] buildOpenvpnArgv(Context context) {
        return new String[]{"openvpn", "--config", getConfigFilePath(context)};
    }

    public static String getConfigFilePath(Context context) {
        return new File(context.getCacheDir(), "android.conf").getAbsolutePath();
    }
}
