/*
 * Runs the strongSwan charon VPN service. Construction registers this service as the context
 * source for the local certificate store, adds a key store provider, loads the native libraries
 * and starts loading trusted certificates in the background. onCreate prepares the log path, the
 * handler, the profile data source and the connection thread, then binds to the state service.
 * addNotification uses that state service's notification to start the foreground service. onRevoke
 * tells VpnRouter through a local broadcast.
 */
package com.cyvano.vpn.module.strongswan.api.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.VpnRouter
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration

import java.io.File
import java.security.Security
import java.util.concurrent.Executors

import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.TrustedCertificateManager
import org.strongswan.android.security.LocalCertificateKeyStoreProvider
import org.strongswan.android.security.LocalCertificateStore
import org.strongswan.android.security.LocalCertificateStoreContextProvider

class StrongSwanService : CharonVpnService(), LocalCertificateStoreContextProvider {
  init {
    // The local certificate store gets its Context through onProvideContext, which returns this
    // service.
    LocalCertificateStore.localCertificateStoreContextProvider = this
    Security.addProvider(LocalCertificateKeyStoreProvider())

    // Below API 18 each strongSwan native library is loaded explicitly before the bridge, while
    // androidbridge is loaded on every API level.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      System.loadLibrary("strongswan")
      System.loadLibrary("tpmtss")
      System.loadLibrary("tncif")
      System.loadLibrary("tnccs")
      System.loadLibrary("imcv")
      System.loadLibrary("charon")
      System.loadLibrary("ipsec")
    }

    System.loadLibrary("androidbridge")

    // Trusted certificates load on a separate thread so construction does not wait for them; the
    // executor ends its thread once the load is done.
    Executors.newSingleThreadExecutor()
      .apply {
        submit {
          TrustedCertificateManager.getInstance()
            .load()
        }
        shutdown()
      }
  }

  override fun onCreate() {
    mLogFile = filesDir.absolutePath + File.separator + "charon.log"
    mAppDir = filesDir.absolutePath
    // Handler() binds to the looper of the thread running onCreate, so later posts from
    // addNotification run there.
    mHandler = Handler()
    // prepare data source
    mDataSource = VpnProfileDataSource(this)
    mDataSource.open()
    // Thread(this) runs this service's own run method as the connection thread.
    mConnectionHandler = Thread(this)
    mConnectionHandler.start()
    // bind to the state service
    bindService(
      Intent(this, VPNModuleStrongSwanVpnStateService::class.java),
      mServiceConnection,
      Context.BIND_AUTO_CREATE
    )
  }

  /**
   * Left empty, so a state change triggers no action here.
   */
  override fun stateChanged() {}

  override fun addNotification() {
    TimberBreeze.i("StrongSwanService($this) addNotification service: $mService, Thread: ${Thread.currentThread()}")
    val connectionNotification: INotificationConfiguration? =
      (mService as? VPNModuleStrongSwanVpnStateService)?.serviceNotification
    // If mService is null or not the strongSwan state service, no foreground notification is
    // started.
    if (connectionNotification != null) {
      TimberBreeze.i("StrongSwanService($this) addNotification Notification: $connectionNotification, Thread: ${Thread.currentThread()}")
      mHandler?.post {
        mShowNotification = true
        startForeground(
          connectionNotification.notificationId,
          connectionNotification.notification
        )
      }
    }
  }

  override fun onRevoke() {
    // the VPN has been revoked, e.g. by a different VPN application
    val intent = Intent(VpnRouter.ACTION_VPN_WRAPPER)
    // The extra lets VpnRouter's receiver tell a strongSwan revocation apart from other wrapper
    // actions.
    intent.putExtra(VpnRouter.STRONGSWAN_REVOKED, true)
    LocalBroadcastManager.getInstance(this)
      .sendBroadcast(intent)

    super.onRevoke()
  }
  
  override fun onProvideContext(): Context = this
}
