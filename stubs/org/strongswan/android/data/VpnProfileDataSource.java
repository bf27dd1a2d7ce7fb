/*
 * Stand-in for the strongSwan engine's profile database (org.strongswan.android); the connection's
 * profile travels in the start intent here, so it only opens and closes.
 */
package org.strongswan.android.data;

import android.content.Context;

public class VpnProfileDataSource {

    private final Context context;
    private boolean open;

    public VpnProfileDataSource(Context context) {
        this.context = context;
    }

    public VpnProfileDataSource open() {
        open = true;
        return this;
    }

    public void close() {
        open = false;
    }
}
