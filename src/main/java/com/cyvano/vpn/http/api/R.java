package com.cyvano.vpn.http.api;

public final class R {

  private R() {
  }

  public static final class raw {
    public static final int protocols = 2131886086;

    public static final int servers = 2131886087;

    private raw() {
    }
  }
}
