/*
 * Stand-in for the strongSwan engine's CA certificate store (org.strongswan.android): it loads the
 * system's trusted certificates once.
 */
package org.strongswan.android.logic;

import java.security.KeyStore;

public final class TrustedCertificateManager {

    private static final TrustedCertificateManager INSTANCE = new TrustedCertificateManager();

    private volatile KeyStore certificates;

    public static TrustedCertificateManager getInstance() {
        return INSTANCE;
    }

    public TrustedCertificateManager load() {
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            certificates = store;
        } catch (Exception e) {
            certificates = null;
        }
        return this;
    }
}
