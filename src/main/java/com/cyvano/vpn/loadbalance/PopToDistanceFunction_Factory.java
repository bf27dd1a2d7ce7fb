/*
 * Dagger Factory that builds a PopToDistanceFunction from the GeoInfo its one provider supplies.
 * Each get() queries the provider again and constructs a new instance.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopToDistanceFunction_Factory implements Factory<PopToDistanceFunction> {
  private final Provider<GeoInfo> geoSettingsProvider;

  public PopToDistanceFunction_Factory(Provider<GeoInfo> geoSettingsProvider) {
    this.geoSettingsProvider = geoSettingsProvider;
  }

  @Override
  public PopToDistanceFunction get() {
    return newInstance(geoSettingsProvider.get());
  }

  public static PopToDistanceFunction_Factory create(Provider<GeoInfo> geoSettingsProvider) {
    return new PopToDistanceFunction_Factory(geoSettingsProvider);
  }

  public static PopToDistanceFunction newInstance(GeoInfo geoSettings) {
    return new PopToDistanceFunction(geoSettings);
  }
}
