package com.cyvano.vpn.sdk.features.create.domain

import android.content.SharedPreferences

/**
 * The device facts an account is created with.
 */
class DeviceInfoRepository(val sharedPreferences: SharedPreferences)
