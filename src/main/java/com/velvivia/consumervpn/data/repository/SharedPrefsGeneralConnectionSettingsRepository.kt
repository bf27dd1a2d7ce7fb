/*
 * Exposes each connection setting as a property that reads and writes straight through the shared
 * preferences, with no caching, so every read sees the latest write. Keys are baseKeyId joined to
 * a fixed name, and the defaults apply while a key is absent.
 */
package com.velvivia.consumervpn.data.repository

import android.content.SharedPreferences

import com.google.gson.Gson
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository

/**
 * Keeps the VPN settings in the shared preferences: OpenVPN over UDP on any port until chosen.
 */
class SharedPrefsGeneralConnectionSettingsRepository(
    baseKeyId: String,
    privateSharedPreferences: SharedPreferences,
    gson: Gson
) : BaseSharedPreferencesRepository(baseKeyId, privateSharedPreferences, gson),
    GeneralConnectionSettingsRepository {

    /**
     * For example, baseKeyId "general" and the name "port" give "general_port".
     */
    private fun key(name: String) = "${baseKeyId}_$name"

    /**
     * Each setter uses apply, so the new value can be read at once but reaches disk later.
     */
    override var protocol: String
        get() = privateSharedPreferences.getString(key("protocol"), null) ?: "openvpn_udp"
        set(value) = privateSharedPreferences.edit().putString(key("protocol"), value).apply()

    /**
     * Defaults to 0, which means any port.
     */
    override var port: Int
        get() = privateSharedPreferences.getInt(key("port"), 0)
        set(value) = privateSharedPreferences.edit().putInt(key("port"), value).apply()

    /**
     * Off until it is set; changing it through DefaultSettingsService also resets the port.
     */
    override var scramble: Boolean
        get() = privateSharedPreferences.getBoolean(key("scramble"), false)
        set(value) = privateSharedPreferences.edit().putBoolean(key("scramble"), value).apply()

    /**
     * Off until the user turns it on.
     */
    override var autoReconnect: Boolean
        get() = privateSharedPreferences.getBoolean(key("auto_reconnect"), false)
        set(value) = privateSharedPreferences.edit().putBoolean(key("auto_reconnect"), value).apply()

    /**
     * Off until the user turns it on.
     */
    override var connectAtStartup: Boolean
        get() = privateSharedPreferences.getBoolean(key("connect_at_startup"), false)
        set(value) = privateSharedPreferences.edit().putBoolean(key("connect_at_startup"), value).apply()
}
