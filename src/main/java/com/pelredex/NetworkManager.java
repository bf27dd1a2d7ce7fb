/*
 * Answers connectivity questions from the active network of one process-wide ConnectivityManager:
 * whether it is connected, whether it is roaming, and whether it is mobile.
 */
package com.pelredex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network as the reporter's allowed types name it.
 */
class NetworkManager {

    /**
     * The codes start at 1, so they never collide with the 0 that getNetworkType answers when
     * there is no active network.
     */
    static final int TYPE_MOBILE = 1;
    static final int TYPE_WIFI = 2;

    private static NetworkManager sInstance;
    private final ConnectivityManager connectivity;

    private NetworkManager(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static synchronized NetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkManager(context.getApplicationContext());
        }
        return sInstance;
    }

    boolean isOnline() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** TYPE_MOBILE on a mobile network, TYPE_WIFI on any other, 0 offline. */
    int getNetworkType() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A network that is present but not connected still gets a type here, unlike isOnline.
        if (info == null) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_WIFI;
    }

    boolean isDataRoamingEnabled() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network counts as not roaming.
        return info != null && info.isRoaming();
    }
}
