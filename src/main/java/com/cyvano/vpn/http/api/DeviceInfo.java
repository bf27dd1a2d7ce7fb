/*
 * Gives the device id, which is read only, and the device language and country, which can be read
 * and set.
 */
package com.cyvano.vpn.http.api;

/**
 * The device's id and language.
 */
public interface DeviceInfo {

    String getUuid();

    String getDeviceLanguage();

    String getLanguageCountry();

    void setDeviceLanguage(String value);

    void setLanguageCountry(String value);
}
