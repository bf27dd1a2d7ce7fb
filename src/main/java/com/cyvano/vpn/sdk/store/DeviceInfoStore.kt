/*
 * Keeps device-level settings (a language, a country and a generated identifier) in
 * SharedPreferences behind DeviceInfo. Getters read on demand with defaults, and setters write
 * with apply().
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences
import com.cyvano.vpn.http.api.DeviceInfo
import javax.inject.Inject

class DeviceInfoStore @Inject constructor(private val sharedPreferences: SharedPreferences) : DeviceInfo {

    companion object {
        private const val UUID = "vpn:uuid:key"
        private const val DEVICE_LANGUAGE = "vpn:language:key"
        private const val LANGUAGE_COUNTRY = "vpn:language:country:key"
    }

    override fun getDeviceLanguage(): String {
        // When nothing is stored, the default is Locale.US's language, "en"; the elvis only guards
        // against a null from getString.
        return sharedPreferences.getString(DEVICE_LANGUAGE, java.util.Locale.US.language) ?: ""
    }

    override fun getLanguageCountry(): String {
        return sharedPreferences.getString(LANGUAGE_COUNTRY, java.util.Locale.US.country) ?: ""
    }

    override fun getUuid(): String {
        // The identifier is created lazily: the first call stores a random UUID and returns it,
        // and later calls return that stored value for as long as the key stays in the
        // preferences.
        return sharedPreferences.getString(UUID, null) ?: run {
            java.util.UUID.randomUUID().toString().also { uuid ->
                sharedPreferences.edit().putString(UUID, uuid).apply()
            }
        }
    }

    override fun setDeviceLanguage(value: String) {
        sharedPreferences.edit().putString(DEVICE_LANGUAGE, value).apply()
    }

    override fun setLanguageCountry(value: String) {
        sharedPreferences.edit().putString(LANGUAGE_COUNTRY, value).apply()
    }

}
