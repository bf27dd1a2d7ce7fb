package com.cyvano.vpn.core.connection

import android.net.InetAddresses
import android.os.Build
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * Simple wrapper that helps ensure that we always have a valid IPv4 or IPv6 address
 */
class IpAddress(val address: String) {

    init {
        // Blank strings and hostnames are rejected, so construction throws
        // IllegalArgumentException.
        if (!isValidNumericAddress()) {
            throw IllegalArgumentException("IpAddress: Not a valid IPv4 or IPv6 address: $address")
        }
    }

    private fun isValidIpV4Address(): Boolean {
        return try {
            // Only a dotted-quad literal reaches getByName, so a host name is never looked up.
            require(address.matches(Regex("\\d{1,3}(\\.\\d{1,3}){3}")) && address.split('.').all { it.toInt() <= 255 })
            Inet4Address.getByName(address)
            true
        } catch (ex: Exception) {
            false
        }
    }

    private fun isValidIpV6Address(): Boolean {
        return try {
            // Only hex digits, colons and dots (an IPv6 literal) reach getByName; no host name does.
            require(':' in address && address.matches(Regex("[0-9a-fA-F:.]+")))
            Inet6Address.getByName(address)
            true
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Returns true if [address] is a valid IPv4 or IPv6 address. Doesn't check for
     * private ranges or any of that stuff.
     */
    private fun isValidNumericAddress(): Boolean {
        return address.isNotBlank() && when {
            // isNumericAddress checks the literal form only and never resolves a name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                InetAddresses.isNumericAddress(address)
            }
            else -> {
                isValidIpV4Address() || isValidIpV6Address()
            }
        }
    }

    override fun toString(): String {
        return "IpAddress: $address"
    }
}
