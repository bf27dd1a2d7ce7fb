/*
 * Immutable pair of a VPN state code and a string resource id for the detailed state, created only
 * through the nested Builder. build() refuses a builder where either value was never set. equals
 * and hashCode use both ints, so any OpenVpnState with the same pair compares equal.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import androidx.annotation.StringRes;

final class AutoValue_OpenVpnState extends OpenVpnState {

  private final int vpnState;
  private final int detailedState;

  private AutoValue_OpenVpnState(
      int vpnState,
      int detailedState) {
    this.vpnState = vpnState;
    this.detailedState = detailedState;
  }

  @Override
  public int getVpnState() {
    return vpnState;
  }

  @Override
  @StringRes
  public int getDetailedState() {
    return detailedState;
  }

  @Override
  public String toString() {
    return "OpenVpnState{"
        + "vpnState=" + vpnState + ", "
        + "detailedState=" + detailedState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OpenVpnState implementation and compares through its getters, not just this
    // class.
    if (o instanceof OpenVpnState) {
      OpenVpnState that = (OpenVpnState) o;
      return this.vpnState == that.getVpnState()
          && this.detailedState == that.getDetailedState();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiply-then-xor mixes both fields into one int; overflow simply wraps, which keeps the
    // result consistent with equals.
    h *= 1000003;
    h ^= vpnState;
    h *= 1000003;
    h ^= detailedState;
    return h;
  }

  public static final class Builder extends OpenVpnState.Builder {
    /**
     * Boxed Integer lets null mean "never set", which a primitive 0 could not distinguish from a
     * real value.
     */
    private Integer vpnState;
    private Integer detailedState;
    @Override
    public OpenVpnState.Builder vpnState(int vpnState) {
      this.vpnState = vpnState;
      return this;
    }
    @Override
    public OpenVpnState.Builder detailedState(int detailedState) {
      this.detailedState = detailedState;
      return this;
    }
    @Override
    public OpenVpnState build() {
      if (this.vpnState == null
          || this.detailedState == null) {
        // Lists every missing name, e.g. with both unset the message is "Missing required
        // properties: vpnState detailedState".
        StringBuilder missing = new StringBuilder();
        if (this.vpnState == null) {
          missing.append(" vpnState");
        }
        if (this.detailedState == null) {
          missing.append(" detailedState");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OpenVpnState(
          this.vpnState,
          this.detailedState);
    }
  }

}
