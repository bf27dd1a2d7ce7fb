/*
 * Stores settings in one private SharedPreferences file through a single lazily created instance.
 * Every value is written as a string, and the typed load overloads parse it back. On API 24 and
 * above, the file is first moved into device-protected storage and read from there.
 */
package com.pelredex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

class ReporterPrefLoader {
    /**
     * Created on the first getInstance call and guarded by sInstanceLock.
     */
    private static ReporterPrefLoader sInstance;

    private static final Object sInstanceLock = new Object();
    private final SharedPreferences preferences;

    /**
     * If the move fails, the exception reaches getInstance before sInstance is assigned, so the
     * next call tries again.
     */
    private ReporterPrefLoader(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context protectedContext = context.createDeviceProtectedStorageContext();
            if (!protectedContext.moveSharedPreferencesFrom(context, Consts.SHARED_PREF_NAME)) {
                throw new IllegalStateException("Error moveSharedPreferences in Event library");
            }

            context = protectedContext;
        }

        preferences = context.getSharedPreferences(Consts.SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first successful caller's context builds the instance; contexts passed on later
     * calls are ignored.
     */
    public static ReporterPrefLoader getInstance(Context context) {
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                sInstance = new ReporterPrefLoader(context);
            }
            return sInstance;
        }
    }

    /**
     * Uses commit, so the removal is written synchronously and the result says whether it was
     * stored.
     */
    public boolean delete(String key) {
        if(preferences != null) {
            return preferences.edit().remove(key).commit();
        }
        return false;
    }

    /**
     * Parses the stored string, e.g. "42" gives 42, while "abc" or a saved long beyond int range
     * gives defaultValue.
     */
    public int load(String key, int defaultValue) {
        try {
            return Integer.parseInt(load(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long load(String key, long defaultValue) {
        try {
            return Long.parseLong(load(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String load(String key) {
        return load(key, "");
    }

    public String load(String key, String defaultValue) {
        if(preferences != null) {
            return preferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any case, so an unparseable stored value
     * gives false rather than defaultValue.
     */
    public boolean load(String key, boolean defaultValue) {
        return Boolean.parseBoolean(load(key, String.valueOf(defaultValue)));
    }

    /**
     * Stores data.toString() with an asynchronous apply, so data must be non-null and a load right
     * after sees the in-memory value.
     */
    public <T> void save(String key, T data) {
        if(preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, data.toString());
            edit.apply();
        }
    }
}
