package com.cyvano.vpn.core.wireguard.api

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The VPN API's WireGuard call: registers the device's public key for a server and answers with
 * the server's peer.
 */
interface WireGuardEndpoint {
    @POST("v1/wireguard")
    fun registerKey(@Header("Authorization") authorization: String, @Body request: WireGuardKeyRequest): Single<WireGuardPeer>
}

data class WireGuardKeyRequest(
    @SerializedName("public_key") val publicKey: String,
    @SerializedName("server") val server: String,
    @SerializedName("device") val device: String
)

data class WireGuardPeer(
    @SerializedName("address") val address: String,
    @SerializedName("dns") val dns: String?,
    @SerializedName("public_key") val publicKey: String,
    @SerializedName("endpoint") val endpoint: String,
    @SerializedName("allowed_ips") val allowedIps: String
)
