/*
 * Stand-in for the maker's native key generator (com.vallazo.nativencrkeyption): a random AES key
 * kept in the app's private preferences.
 */
package com.vallazo.nativencrkeyption

import android.content.Context
import android.util.Base64
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class KeyGenerator {

    /**
     * Replaces the stored key with a new one, so what the old key encrypted no longer decrypts.
     * The flag belongs to the native library's call; this stand-in keeps every key it makes.
     */
    fun resetAndGetNewKey(context: Context, @Suppress("UNUSED_PARAMETER") flag: Boolean): SecretKey {
        val key = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        preferences(context).edit().putString(KEY, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        return key
    }

    companion object {
        private const val KEY = "key"

        private fun preferences(context: Context) =
            context.getSharedPreferences("nativencrkeyption", Context.MODE_PRIVATE)

        internal fun key(context: Context): SecretKey =
            preferences(context).getString(KEY, null)
                ?.let { SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
                ?: KeyGenerator().resetAndGetNewKey(context, false)
    }
}
