/*
 * Stand-in for the WireGuard engine's key pair (com.wireguard.crypto.KeyPair): a Curve25519 key
 * pair from the platform's X25519, both keys as WireGuard's 32-byte Base64.
 */
package com.wireguard.crypto

import android.util.Base64
import java.security.KeyPairGenerator

class KeyPair {
    val privateKey: String
    val publicKey: String

    init {
        val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        // The encodings end with the raw 32-byte keys
        privateKey = Base64.encodeToString(pair.private.encoded.takeLast(32).toByteArray(), Base64.NO_WRAP)
        publicKey = Base64.encodeToString(pair.public.encoded.takeLast(32).toByteArray(), Base64.NO_WRAP)
    }
}
