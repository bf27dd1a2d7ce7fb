package com.velvivia.consumervpn.presentation.util

import android.content.SharedPreferences

/**
 * The start-up status in the common preferences: set by the splash screen, read and reset by Home.
 */
class SharedPrefsStartupStatus(private val preferences: SharedPreferences) : StartupStatus {

    override var isFreshStart: Boolean
        get() = preferences.getBoolean("startup_fresh_start", false)
        set(value) = preferences.edit().putBoolean("startup_fresh_start", value).apply()

    override var showAnimationTime: Long
        get() = preferences.getLong("startup_show_animation_time", 0L)
        set(value) = preferences.edit().putLong("startup_show_animation_time", value).apply()

    override fun reset() {
        isFreshStart = false
        showAnimationTime = 0L
    }
}
