/*
 * Creates IpGeoUpdateFunction objects from a single GeoInfo provider. create wraps the provider in
 * a new factory, and each get reads GeoInfo from it and builds a fresh function through
 * newInstance, with no caching.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpGeoUpdateFunction_Factory implements Factory<IpGeoUpdateFunction> {
  private final Provider<GeoInfo> geoInfoProvider;

  public IpGeoUpdateFunction_Factory(Provider<GeoInfo> geoInfoProvider) {
    this.geoInfoProvider = geoInfoProvider;
  }

  @Override
  public IpGeoUpdateFunction get() {
    return newInstance(geoInfoProvider.get());
  }

  public static IpGeoUpdateFunction_Factory create(Provider<GeoInfo> geoInfoProvider) {
    return new IpGeoUpdateFunction_Factory(geoInfoProvider);
  }

  public static IpGeoUpdateFunction newInstance(GeoInfo geoInfo) {
    return new IpGeoUpdateFunction(geoInfo);
  }
}
