/*
 * Creates sort orders; getAscOrderPair gives an ascending FilterPair for one column.
 */
package com.cyvano.vpn.db.sqlite.filter;

public final class Filter {

    private Filter() {
    }

    public static FilterPair getAscOrderPair(String column) {
        return new FilterPair(column, true);
    }
}
