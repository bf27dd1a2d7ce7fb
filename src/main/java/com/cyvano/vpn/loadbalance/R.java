package com.cyvano.vpn.loadbalance;

public final class R {
    private R() {
        // private constructor
    }

    public static final class raw {
        private raw() {
            // private constructor
        }
        public static final int protocols = 2131886086;
        public static final int servers = 2131886087;
    }
}
