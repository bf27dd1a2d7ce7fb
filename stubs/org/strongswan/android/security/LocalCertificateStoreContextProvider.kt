/*
 * Stand-in for the strongSwan fork's context hook (org.strongswan.android): who hands the local
 * certificate store its Context.
 */
package org.strongswan.android.security

import android.content.Context

interface LocalCertificateStoreContextProvider {
    fun onProvideContext(): Context
}
