/*
 * Tells whether the app runs on a television-style device by reading the current UI mode type from
 * the system service.
 */
package com.cyvano.vpn.sdk.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

class DeviceInfoUtil {

    companion object {

        @JvmStatic
        fun isTV(context: Context) =
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

}
