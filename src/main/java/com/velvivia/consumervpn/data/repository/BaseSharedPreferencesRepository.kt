/*
 * Common holder of a key prefix, a preferences store and a Gson instance for subclasses.
 */
package com.velvivia.consumervpn.data.repository

import android.content.SharedPreferences

import com.google.gson.Gson

open class BaseSharedPreferencesRepository(
    val baseKeyId: String,
    val privateSharedPreferences: SharedPreferences,
    val gson: Gson
)
