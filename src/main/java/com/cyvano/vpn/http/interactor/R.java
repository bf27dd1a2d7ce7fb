package com.cyvano.vpn.http.interactor;

/**
 * Raw file accessor
 */

public final class R {

    private R() {

    }

    public final static class raw {
        public static final int protocols = 2131886086;
        public static final int servers = 2131886087;

        private raw() {
        }
    }
}
