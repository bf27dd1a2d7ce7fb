package com.cyvano.vpn.http.interactor.get;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.function.PopQuerySort;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

/**
 * Read access to PoPs. Every method waits for getDatabase.execute() to emit a database and only
 * then runs the matching PopJoinDao query inside flatMap, so results follow that observable's
 * timing and errors.
 */
public class GetPops {

    private final PopJoinDao popJoinDao;
    private final GetDatabase getDatabase;

    @Inject
    public GetPops(GetDatabase getDatabase,
                   PopJoinDao popJoinDao) {
        this.getDatabase = getDatabase;
        this.popJoinDao = popJoinDao;
    }

    /**
     * Count the distinct countries matching a particular country code.
     *
     * @param countryCode country code to query for
     * @return Observable that emits the count
     */
    public Observable<Integer> countPopsForCountry(@NonNull String countryCode) {
        // Loads every distinct country and filters them in memory. The code comparison ignores
        // case, so "us" matches "US". count() emits 0 when nothing matches rather than completing
        // without a value.
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getDistinctCountries(sqLiteDatabase)
                        .filter(popJoin -> popJoin.getPop().getCountryCode().equalsIgnoreCase(countryCode))
                        .count());
    }

    /**
     * Retrieves all the PoPs in the database
     *
     * @return Observable that emits all the PoPs
     */
    public Observable<PopJoin> getAllPops() {
        return getDatabase.execute()
                .flatMap(popJoinDao::getAllPops);
    }

    public Observable<PopJoin> getAllPops(FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getAllPops(sqLiteDatabase, filterPairs));
    }

    public Observable<PopJoin> getAllPopsByVpnProtocol(@NonNull String vpnProtocol) {
        // The protocol is lowercased before the query, so the DAO always receives lower case. A
        // null vpnProtocol throws here, when the method is called, not on subscription.
        String lowerVpnProtocol = vpnProtocol.toLowerCase(Locale.ROOT);
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getAllPopsByVpnProtocol(sqLiteDatabase, lowerVpnProtocol));
    }

    /**
     * Get distinct cities based off a country code
     *
     * @param countryCode country code to refine the search results
     * @return Observable that emits distinct cities for a result set
     */
    public Observable<PopJoin> getDistinctCities(String countryCode) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getDistinctCities(sqLiteDatabase, countryCode));
    }

    public Observable<PopJoin> getDistinctCities(String countryCode, FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getDistinctCities(sqLiteDatabase, countryCode, filterPairs));
    }

    /* Countries */

    /**
     * Get the distinct list of countries, which is determined by distinct country codes.
     *
     * @return Observable that emits the list of countries
     */
    public Observable<PopJoin> getDistinctCountries() {
        return getDatabase.execute()
                .flatMap(popJoinDao::getDistinctCountries);
    }

    public Observable<PopJoin> getDistinctCountries(FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getDistinctCountries(sqLiteDatabase, filterPairs));
    }

    /**
     * Looks up the pop based off of its name
     *
     * @param serverPop name of the PoP
     * @return Observable emits the PoP with that name
     */
    public Observable<PopJoin> getPopByServerPop(@NonNull String serverPop) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getPopByName(sqLiteDatabase, serverPop));
    }

    public Observable<List<PopJoin>> getPopsByCityQuery(String countryCode, String query) {
        // Lowercasing both the query and each city keeps the ranking case-insensitive.
        // toSortedList emits one list after the DAO stream completes, or an empty list when
        // nothing matches.
        String lowerCaseQuery = query.toLowerCase();
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCity(sqLiteDatabase, countryCode, lowerCaseQuery))
                .toSortedList((popJoin, popJoin2) -> PopQuerySort
                        .compare(popJoin.getPop().getCity().toLowerCase(), popJoin2.getPop().getCity().toLowerCase(), lowerCaseQuery));
    }

    public Observable<PopJoin> getPopsByCountry(String countryCode) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getPopsByCountry(sqLiteDatabase, countryCode));
    }

    public Observable<PopJoin> getPopsByCountry(String countryCode, FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getPopsByCountry(sqLiteDatabase, countryCode, filterPairs));
    }

    public Observable<PopJoin> getPopsByCountryAndCity(String countryCode, String city) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getPopsByCountryAndCity(sqLiteDatabase, countryCode, city));
    }

    public Observable<PopJoin> getPopsByCountryAndCity(String countryCode, String city, FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getPopsByCountryAndCity(sqLiteDatabase, countryCode, city, filterPairs));
    }

    public Observable<PopJoin> getPopsByCountryAndCityByVpnProtocol(String countryCode, String city, String vpnProtocol) {
        String lowerVpnProtocol = vpnProtocol.toLowerCase(Locale.ROOT);
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.getPopsByCountryCodeAndCityByVpnProtocol(sqLiteDatabase, countryCode, city, lowerVpnProtocol));
    }

    public Observable<List<PopJoin>> getPopsByCountryCodeFilterByCityQuery(String countryCode, String city, FilterPair... filterPairs) {
        // The city argument is the search text here. It is lowercased once, then used both for the
        // DAO search and for ranking the results by city.
        String lowerCaseQuery = city.toLowerCase();
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCountryCodeFilterByCityQuery(sqLiteDatabase, countryCode, lowerCaseQuery, filterPairs))
                .toSortedList((popJoin, popJoin2) -> PopQuerySort.compare(popJoin.getPop().getCity().toLowerCase(), popJoin2.getPop().getCity().toLowerCase(), lowerCaseQuery));
    }

    /**
     * Perform a contains query against all the possible countries.
     *
     * @param query query to search against
     * @return Observable that emits the list of contains matches, sorted by country
     */
    public Observable<List<PopJoin>> getPopsByCountryQuery(String query) {
        String lowerCaseQuery = query.toLowerCase();
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCountryContains(sqLiteDatabase, lowerCaseQuery))
                .toSortedList((popJoin, popJoin2) -> PopQuerySort
                        .compare(popJoin.getPop().getCountry().toLowerCase(), popJoin2.getPop().getCountry().toLowerCase(), lowerCaseQuery));
    }

    public Observable<List<PopJoin>> getPopsByCountryQueryByVpnProtocol(String query, String vpnProtocol) {
        String lowerVpnProtocol = vpnProtocol.toLowerCase(Locale.ROOT);
        // Both values are lowercased up front. The same lowercased query drives the DAO search and
        // the country ranking, so the two stay consistent.
        String lowerQuery = query.toLowerCase();

        return getDatabase.execute().flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCountryContainsByVpnProtocol(sqLiteDatabase, lowerQuery, lowerVpnProtocol))
                .toSortedList((popJoin, popJoin2) -> PopQuerySort.compare(popJoin.getPop().getCountry().toLowerCase(), popJoin2.getPop().getCountry().toLowerCase(), lowerQuery));
    }

    /**
     * Perform a query searching for city/country matches, sorting by city first.
     *
     * @param query query to search by
     * @return Observable that emits the list of city/country matches, sorted by city
     */
    public Observable<List<PopJoin>> getPopsFirstByCityQuery(String query, FilterPair... filterPairs) {
        String lowerCaseQuery = query.toLowerCase();
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByQuery(sqLiteDatabase, lowerCaseQuery, filterPairs))
                .toSortedList((popJoin, popJoin2) -> {
                    // Ranks by how each city matches the query. The country ranking decides the
                    // order only when two cities tie.
                    int city = PopQuerySort.compare(popJoin.getPop().getCity().toLowerCase(), popJoin2.getPop().getCity().toLowerCase(), lowerCaseQuery);
                    if (city != 0) return city;
                    return PopQuerySort.compare(popJoin.getPop().getCountry().toLowerCase(), popJoin2.getPop().getCountry().toLowerCase(), lowerCaseQuery);
                });
    }

    /**
     * Perform a query searching for country/city matches, sorted by country first
     *
     * @param query query to search by
     * @return Observable that emits the list of country/city contains matches, sorted by country
     */
    public Observable<List<PopJoin>> getPopsFirstByCountryQuery(String query, FilterPair... filterPairs) {
        String lowerCaseQuery = query.toLowerCase();
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByQuery(sqLiteDatabase, lowerCaseQuery, filterPairs))
                .toSortedList((popJoin, popJoin2) -> {
                    // Same search as getPopsFirstByCityQuery, but the country ranking decides
                    // first and city only breaks ties. The two methods can therefore order the
                    // same rows differently.
                    int country = PopQuerySort.compare(popJoin.getPop().getCountry().toLowerCase(), popJoin2.getPop().getCountry().toLowerCase(), lowerCaseQuery);
                    if (country != 0) return country;
                    return PopQuerySort.compare(popJoin.getPop().getCity().toLowerCase(), popJoin2.getPop().getCity().toLowerCase(), lowerCaseQuery);
                });
    }

    @NonNull
    public Observable<PopJoin> performFilteredPopQuery(String vpnProtocol, FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.performFilteredPopQuery(sqLiteDatabase, vpnProtocol, filterPairs));
    }

    /**
     * Unlike the search helpers above, the query is passed on exactly as given, without
     * lowercasing.
     */
    @NonNull
    public Observable<PopJoin> searchFilteredPopQuery(String query, String vpnProtocol, FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchFilteredPopQuery(sqLiteDatabase, query, vpnProtocol, filterPairs));
    }

    public Observable<PopJoin> searchPopsByCity(String countryCode, String city) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCity(sqLiteDatabase, countryCode, city));
    }

    public Observable<PopJoin> searchPopsByCity(String countryCode, String city, FilterPair... filterPairs) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCity(sqLiteDatabase, countryCode, city, filterPairs));
    }

    /**
     * Note this is a distinct operation
     *
     * @param query query to search by
     * @return Observable that emits one match per country code
     */
    public Observable<PopJoin> searchPopsByCountry(String query) {
        // distinct keeps the first row seen for each country code and drops the rest. Which PoP
        // stands for a country therefore depends on the order of the DAO's rows.
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCountry(sqLiteDatabase, query))
                .distinct(popJoin -> popJoin.getPop().getCountryCode());
    }

    /**
     * Note this is a distinct operation
     *
     * @param query       query to search by
     * @param filterPairs filters applied to the search
     * @return Observable that emits one match per country code
     */
    public Observable<PopJoin> searchPopsByCountry(String query, FilterPair... filterPairs) {
        // As above, one row per country code. The DAO applies the filter pairs before the
        // de-duplication, so rows that are filtered out never reach distinct.
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> popJoinDao.searchPopsByCountry(sqLiteDatabase, query, filterPairs))
                .distinct(popJoin -> popJoin.getPop().getCountryCode());
    }

}
