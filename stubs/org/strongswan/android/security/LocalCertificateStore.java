/*
 * Stand-in for the strongSwan engine's user certificate store (org.strongswan.android), with the
 * fork's settable context provider.
 */
package org.strongswan.android.security;

public class LocalCertificateStore {

    public static LocalCertificateStoreContextProvider localCertificateStoreContextProvider;
}
