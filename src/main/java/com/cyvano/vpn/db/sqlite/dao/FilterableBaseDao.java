package com.cyvano.vpn.db.sqlite.dao;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;

/**
 * A dao whose queries take a sort order from FilterPairs.
 */
public abstract class FilterableBaseDao<T> extends BaseDao<T> {

    /**
     * Builds an ORDER BY clause with a leading space, such as " ORDER BY a ASC, b DESC"; no pairs
     * give "".
     */
    public static String sortQuery(FilterPair... order) {
        if (order == null || order.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(" ORDER BY ");
        for (int i = 0; i < order.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(order[i].getColumn()).append(order[i].isAscending() ? " ASC" : " DESC");
        }
        return builder.toString();
    }
}
