package com.cyvano.vpn.http.interactor.function;

/**
 * The search ranking of GetPops: an exact match first, then names that start with the query, then
 * names that contain it, then the rest; alphabetical within each rank.
 */
public final class PopQuerySort {

    private PopQuerySort() {
    }

    public static int compare(String first, String second, String query) {
        int rank = Integer.compare(rank(first, query), rank(second, query));
        return rank != 0 ? rank : first.compareTo(second);
    }

    private static int rank(String name, String query) {
        if (name.equals(query)) {
            return 0;
        }
        if (name.startsWith(query)) {
            return 1;
        }
        return name.contains(query) ? 2 : 3;
    }
}
