/*
 * Dagger module giving the graph an unqualified Boolean: whether the device is a TV, checked on
 * each call.
 */
package com.cyvano.vpn.sdk.di

import android.content.Context
import com.cyvano.vpn.sdk.util.DeviceInfoUtil
import dagger.Module
import dagger.Provides

@Module
class VpnSdkModule(private val context: Context) {
    @Provides
    fun providesIsDeviceTv(): Boolean = DeviceInfoUtil.isTV(context)
}
