/*
 * Holds the reporter version name and the shared-preferences file name.
 */
package com.pelredex;

class Consts {
    public static final String VER = BuildConfig.REPORTER_VERSION_NAME;


    public static final String SHARED_PREF_NAME = "datareportsdk.prefs";

    public Consts() {}

}
