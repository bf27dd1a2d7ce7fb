/*
 * Stand-in for the strongSwan engine's key store provider (org.strongswan.android); it offers no
 * algorithms, as no user certificate is used here.
 */
package org.strongswan.android.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {

    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", 1.0, "KeyStore for local certificates");
    }
}
