/*
 * Holds a column name and a direction, both fixed at construction. Filter.getAscOrderPair makes
 * ascending ones, while the constructor accepts either direction.
 */
package com.cyvano.vpn.db.sqlite.filter;

/**
 * A column to sort by, and its direction.
 */
public class FilterPair {

    private final String column;
    private final boolean ascending;

    public FilterPair(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public String getColumn() {
        return column;
    }

    public boolean isAscending() {
        return ascending;
    }
}
