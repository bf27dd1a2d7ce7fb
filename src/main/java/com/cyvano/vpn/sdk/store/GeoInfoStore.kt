/*
 * Caches geolocation values (city, country code, IP and coordinates) in SharedPreferences behind
 * GeoInfo, and returns fixed defaults when nothing has been stored. Coordinates go through
 * storeSharePreference as Double but are stored as Float.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences
import androidx.annotation.RestrictTo
import com.cyvano.vpn.http.api.GeoInfo
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY)
class GeoInfoStore @Inject constructor(private val sharedPreferences: SharedPreferences) : GeoInfo {

  companion object {
    private const val GEO_COUNTRY_CODE = "vpn:geo:country_code"
    private const val GEO_IP = "vpn:geo:ip"
    private const val GEO_LONGITUDE = "vpn:geo:longitude"
    private const val GEO_LATITUDE = "vpn:geo:latitude"
    private const val GEO_CITY = "vpn:geo:city"
  }

  /**
   * A Double is narrowed to Float because SharedPreferences has no double setter, so a stored
   * coordinate reads back with only float precision. Strings, including null, go to putString, and
   * any other type throws NotImplementedError.
   */
  private fun storeSharePreference(key: String, value: Any?) {
    val editor = sharedPreferences.edit()
    if (value is Double) {
      editor.putFloat(key, value.toFloat())
    } else if (value is String?) {
      editor.putString(key, value)
    } else {
      throw NotImplementedError()
    }
    editor.apply()
  }

  /**
   * Storing null removes the key, so the getter returns null again.
   */
  override var geoCity: String?
    get() = sharedPreferences.getString(GEO_CITY, null)
    set(value) = storeSharePreference(GEO_CITY, value)

  override var geoCountryCode: String
    get() = sharedPreferences.getString(GEO_COUNTRY_CODE, java.util.Locale.US.country)!!
    set(value) = storeSharePreference(GEO_COUNTRY_CODE, value)

  override var geoIp: String
    get() = sharedPreferences.getString(GEO_IP, "0.0.0.0")!!
    set(value) = storeSharePreference(GEO_IP, value)

  override var geoLatitude: Double
    get() = sharedPreferences.getFloat(GEO_LATITUDE, 39.8283f).toDouble()
    set(value) = storeSharePreference(GEO_LATITUDE, value)

  override var geoLongitude: Double
    get() = sharedPreferences.getFloat(GEO_LONGITUDE, -98.5795f).toDouble()
    set(value) = storeSharePreference(GEO_LONGITUDE, value)

}
