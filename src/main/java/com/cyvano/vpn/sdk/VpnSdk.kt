/*
 * Builds the VPN SDK's object graph by hand from generated factories and serves it through
 * IVpnSdk, wrapping most results in an RxCallback. One SharedPreferences file backs the auth,
 * account, geo and device stores. One database handle backs every reader and writer, and one HTTP
 * executor backs both plain and authenticated requests. Catalogue queries go through catalogue(),
 * which, on first use in an instance, counts cached servers and runs the disk seed before the
 * query; updateServers refreshes from the API through the same writer. Login keeps the credentials
 * so refreshToken can fall back to a full login, and logout disconnects before revoking and
 * clearing the stored auth.
 */
package com.cyvano.vpn.sdk

import android.content.Context
import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.http.api.ApiAuthRequest_Factory
import com.cyvano.http.api.ApiRequest_Factory
import com.cyvano.http.api.GetConfiguration_Factory
import com.cyvano.http.api.RequestExecutorFunction_Factory
import com.cyvano.http.api.ResponseFunction
import com.cyvano.http.connectivity.NetworkStateProvider
import com.cyvano.vpn.core.VpnRouter_Factory
import com.cyvano.vpn.core.VpnState
import com.cyvano.vpn.core.VpnStatusManager_Factory
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.VpnConnectionFactory_Factory
import com.cyvano.vpn.core.connection.VpnGeoManager_Factory
import com.cyvano.vpn.db.sqlite.dao.CapacityDao_Factory
import com.cyvano.vpn.db.sqlite.dao.PopDao_Factory
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao_Factory
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao_Factory
import com.cyvano.vpn.db.sqlite.dao.ServerDao_Factory
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao_Factory
import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction_Factory
import com.cyvano.vpn.http.api.error.LoginErrorFunction_Factory
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.cyvano.vpn.http.api.error.LogoutErrorFunction_Factory
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction_Factory
import com.cyvano.vpn.http.api.error.ServerErrorFunction_Factory
import com.cyvano.vpn.http.api.interactors.FetchDiskResources
import com.cyvano.vpn.http.api.interactors.FetchProtocols_Factory
import com.cyvano.vpn.http.api.interactors.FetchServers_Factory
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo_Factory
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction_Factory
import com.cyvano.vpn.http.api.login.AccountUpdateFunction_Factory
import com.cyvano.vpn.http.api.login.Authenticator_Factory
import com.cyvano.vpn.http.api.login.LoginRequestManager_Factory
import com.cyvano.vpn.http.api.login.LoginUpdateFunction_Factory
import com.cyvano.vpn.http.api.login.LogoutUpdateFunction_Factory
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.LogoutResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction_Factory
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction_Factory
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction_Factory
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction_Factory
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction_Factory
import com.cyvano.vpn.http.interactor.get.GetPops_Factory
import com.cyvano.vpn.http.interactor.get.GetProtocols_Factory
import com.cyvano.vpn.http.interactor.get.GetServers_Factory
import com.cyvano.vpn.http.interactor.store.StoreCapacity_Factory
import com.cyvano.vpn.http.interactor.store.StorePops_Factory
import com.cyvano.vpn.http.interactor.store.StoreProtocols_Factory
import com.cyvano.vpn.http.interactor.store.StoreServers_Factory
import com.cyvano.vpn.http.interactor.update.UpdateDatabase
import com.cyvano.vpn.http.interactor.update.UpdateServers
import com.cyvano.vpn.loadbalance.LoadBalance_Factory
import com.cyvano.vpn.loadbalance.NoServersAvailableException
import com.cyvano.vpn.loadbalance.PopToDistanceFunction_Factory
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.callback.RxCallback
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.di.VpnSdkWireGuardModule
import com.cyvano.vpn.sdk.di.VpnSdkWireGuardModule_ProvidesWireGuardApiFactory
import com.cyvano.vpn.sdk.store.AccountInfoStore_Factory
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore_Factory
import com.cyvano.vpn.sdk.store.DeviceInfoStore_Factory
import com.cyvano.vpn.sdk.store.GeoInfoStore_Factory
import java.util.Locale
import okhttp3.OkHttpClient
import rx.Observable

/**
 * The SDK, with its object graph built from the committed factories. The first catalogue use
 * seeds an empty cache from the bundled lists.
 */
class VpnSdk(context: Context, private val config: SdkConfig) : IVpnSdk {

    /**
     * Only the application context is kept, so this long-lived object never holds on to the
     * Activity or Service that created it.
     */
    private val context = context.applicationContext
    /**
     * All four stores below read and write this one private file, so clearing one store's keys
     * must not disturb the others.
     */
    private val preferences = this.context.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE)
    /**
     * This store is where this class reads and writes the username, password, access and refresh
     * tokens and the access expiry, and it is cleared on logout.
     */
    private val authInfo = AuthInfoEncryptionStore_Factory.newInstance(this.context, preferences)
    private val accountInfo = AccountInfoStore_Factory.newInstance(preferences)
    private val geoInfo = GeoInfoStore_Factory.newInstance(preferences)
    private val deviceInfo = DeviceInfoStore_Factory.newInstance(preferences)
    /**
     * openVpnCa is passed by name and defaults to an empty string in SdkConfig.
     */
    private val apiConfiguration = VpnApiConfiguration(config.apiHost, config.apiKey, config.client, openVpnCa = config.openVpnCa)

    /**
     * The same executor, with its single OkHttpClient and network check, serves both apiRequest
     * and authRequest.
     */
    private val executor = RequestExecutorFunction_Factory.newInstance(OkHttpClient(), NetworkStateProvider(this.context))
    private val apiRequest = ApiRequest_Factory.newInstance<ResponseError>(executor, ResponseFunction())
    /**
     * Authenticated calls wrap the shared executor with authInfo, so the protocol and server
     * fetches below depend on the tokens that login and refreshToken store.
     */
    private val authRequest = ApiAuthRequest_Factory.newInstance<ResponseError>(
        VpnAuthRequestExecutorFunction_Factory.newInstance(executor, authInfo), ResponseFunction())
    private val getConfiguration = GetConfiguration_Factory.newInstance(apiConfiguration)
    /**
     * Login requests are built from the API configuration and the device store, results are
     * written to authInfo and accountInfo, and logout goes through the unauthenticated apiRequest.
     */
    private val authenticator = Authenticator_Factory.newInstance(
        LoginRequestManager_Factory.newInstance(getConfiguration, deviceInfo),
        LoginUpdateFunction_Factory.newInstance(apiRequest, LoginErrorFunction_Factory.newInstance()),
        AccountUpdateFunction_Factory.newInstance(authInfo, accountInfo),
        LogoutUpdateFunction_Factory.newInstance(apiRequest, LogoutErrorFunction_Factory.newInstance()))

    /**
     * One GetDatabase is shared by every query and store object, so all of them work on the same
     * SQLite database.
     */
    private val getDatabase = GetDatabase(this.context)
    private val serverDao = ServerDao_Factory.newInstance()
    /**
     * The same serverDao instance is used for joins, reads and StoreServers writes.
     */
    private val serverJoinDao = ServerJoinDao_Factory.newInstance(serverDao)
    private val getServers = GetServers_Factory.newInstance(getDatabase, serverJoinDao, serverDao)
    private val getPops = GetPops_Factory.newInstance(getDatabase, PopJoinDao_Factory.newInstance(PopDao_Factory.newInstance()))
    private val getProtocols = GetProtocols_Factory.newInstance(getDatabase, ProtocolDao_Factory.newInstance())
    /**
     * Both the disk seed and the API update write through this one function, so cached data has
     * one shape whatever its source. The default locale is read once, here, when the SDK is built.
     */
    private val updateAll = UpdateAllFunction_Factory.newInstance(UpdateDatabase(getDatabase,
        StoreProtocols_Factory.newInstance(ProtocolDao_Factory.newInstance(), getDatabase),
        StoreServers_Factory.newInstance(serverDao, getDatabase),
        StorePops_Factory.newInstance(PopDao_Factory.newInstance(), getDatabase),
        StoreCapacity_Factory.newInstance(getDatabase, CapacityDao_Factory.newInstance()),
        PopCountryNameUpdateFunction_Factory.newInstance(Locale.getDefault())))
    /**
     * Protocols and servers are fetched with the authenticated request, so a valid access token is
     * needed before updateServers can succeed.
     */
    private val apiUpdate = ApiUpdateFunction_Factory.newInstance(
        FetchProtocols_Factory.newInstance(getConfiguration, authRequest, ProtocolErrorFunction_Factory.newInstance()),
        FetchServers_Factory.newInstance(getConfiguration, authRequest, ServerErrorFunction_Factory.newInstance()),
        updateAll)
    /**
     * The seed reads its lists from disk through FetchDiskResources and stores them with the same
     * updateAll.
     */
    private val seed = SeedDatabaseFunction_Factory.newInstance(this.context, updateAll, FetchDiskResources())
    /**
     * Server ranking uses distances computed from the stored geo info, which VpnGeoManager below
     * keeps updated.
     */
    private val loadBalance = LoadBalance_Factory.newInstance(getServers, getPops, PopToDistanceFunction_Factory.newInstance(geoInfo))

    /**
     * The router combines server status updates, connection building (including the WireGuard
     * endpoint on the API host), mapping a server to its pop, and IP geolocation. The geolocation
     * is fetched from config.ipGeoUrl with the plain, untokened request.
     */
    private val router = VpnRouter_Factory.newInstance(this.context,
        VpnStatusManager_Factory.newInstance(getServers, UpdateServers(getDatabase, serverJoinDao)),
        VpnConnectionFactory_Factory.newInstance(getProtocols, deviceInfo,
            VpnSdkWireGuardModule_ProvidesWireGuardApiFactory.providesWireGuardApi(VpnSdkWireGuardModule(), apiConfiguration, config),
            authInfo, apiConfiguration),
        ServerToPopJoinFunction_Factory.newInstance(getPops),
        VpnGeoManager_Factory.newInstance(geoInfo, FetchIpGeo_Factory.newInstance(
            GetConfiguration_Factory.newInstance(IpGeoConfiguration(config.ipGeoUrl)), apiRequest,
            IpGeoUpdateFunction_Factory.newInstance(geoInfo))))

    @Volatile
    private var seeded = false

    /** The catalogue, seeded on first use. */
    private fun <T> catalogue(query: () -> Observable<T>): Observable<T> = Observable.defer {
        // defer reads the flag at subscription time, not when the Observable is built. Before
        // seeding, the server count is handed to seed, and query runs once for each value seed
        // emits. If seed emits nothing, the caller gets an empty result, the flag stays false and
        // the next call tries again.
        if (seeded) query() else getServers.countServers().flatMap(seed).doOnNext { seeded = true }.flatMap { query() }
    }

    /**
     * Epoch seconds, the unit compared against accessExpireEpoch and the subscription end.
     */
    private fun now() = System.currentTimeMillis() / 1000

    /**
     * Credentials are stored only when a login response arrives, so a failed login leaves the
     * previous ones in place for refreshToken.
     */
    override fun login(username: String, password: String): ICallback<LoginResponse> =
        RxCallback(authenticator.authenticateUser(username, password).doOnNext {
            authInfo.username = username
            authInfo.password = password
        })

    /**
     * defer puts the disconnect and the token read off until subscription rather than when
     * logout() is called.
     */
    override fun logout(): ICallback<LogoutResponse> = RxCallback(Observable.defer {
        // The tunnel is dropped before the token is revoked or cleared.
        router.disconnect()
        // Without a stored token, no request is sent and an empty LogoutResponse stands in as the
        // answer, so the stores are still cleared.
        val accessToken = authInfo.accessToken
        (if (accessToken == null) Observable.just(LogoutResponse()) else authenticator.logout(accessToken))
            .doOnEach {
                // Forgotten before the answer is handed on, and also when the API can't be reached
                authInfo.clear()
                accountInfo.clear()
            }
    })

    /**
     * The token counts as valid only if its expiry is strictly after now; for example, an expiry
     * of 1000 at now = 1000 answers false.
     */
    override fun isAccessTokenValid(): ICallback<Boolean> =
        RxCallback(Observable.fromCallable { authInfo.accessToken != null && authInfo.accessExpireEpoch > now() })

    /**
     * An end at or before now counts as expired; for example, an end of 1000 at now = 1000 answers
     * true.
     */
    override fun isAccountExpired(): ICallback<Boolean> =
        RxCallback(Observable.fromCallable { accountInfo.getSubscriptionEnd() <= now() })

    override fun refreshToken(): ICallback<LoginResponse> = RxCallback(Observable.defer {
        // The credentials are read once, at subscription, before the refresh runs, and the
        // fallback below uses these copies.
        val username = authInfo.username
        val password = authInfo.password
        // A missing access token is sent as an empty string rather than skipping the refresh.
        authenticator.refreshAccessToken(authInfo.refreshToken, authInfo.accessToken ?: "")
            .onErrorResumeNext { error ->
                if (error is LoginErrorThrowable && username != null && password != null) {
                    authenticator.authenticateUser(username, password)
                } else {
                    Observable.error(error)
                }
            }
    })

    /**
     * A successful API update also counts as seeding, so later catalogue calls skip the
     * count-and-seed step.
     */
    override fun updateServers(): ICallback<Int> = RxCallback(apiUpdate.call().doOnNext { seeded = true })

    override fun getCountries(): ICallback<List<PopJoin>> = RxCallback(catalogue { getPops.getDistinctCountries().toList() })

    override fun getCities(countryCode: String): ICallback<List<PopJoin>> =
        RxCallback(catalogue { getPops.getDistinctCities(countryCode).toList() })

    /**
     * A null protocol ranks servers across all protocols; otherwise only servers of that protocol
     * are considered.
     */
    override fun getFastestServer(vpnProtocol: String?): ICallback<ServerJoin> = RxCallback(catalogue {
        if (vpnProtocol == null) loadBalance.defaultLoadBalance else loadBalance.getDefaultLoadBalanceByVpnProtocol(vpnProtocol)
    })

    /**
     * The protocol is lowercased before lookup; transport is passed as given.
     */
    override fun getAvailablePorts(vpnProtocol: String, transport: String, scramble: Boolean): ICallback<List<Int>> =
        RxCallback(catalogue { getProtocols.getAvailablePorts(vpnProtocol.lowercase(), transport, scramble) })

    override fun connect(configuration: ConnectionConfiguration, countryCode: String?, city: String?): ICallback<PopJoin> =
        RxCallback(catalogue {
            val protocol = configuration.vpnConfiguration.vpnProtocol
            // With no country, an empty ranking becomes NoServersAvailableException instead of a
            // silent completion.
            if (countryCode == null) {
                loadBalance.getDefaultLoadBalanceByVpnProtocol(protocol)
                    .switchIfEmpty(Observable.error(NoServersAvailableException()))
            } else {
                // With a country, an empty result is passed on as is, so router.connect is never
                // called and the callback completes with no value.
                loadBalance.getLoadBalanceRestrictedByCountry(countryCode, city, protocol)
            }
        }.flatMap { server -> router.connect(server.server, configuration) })

    /**
     * This answers the first status the router reports after the disconnect request, read by
     * blocking the callback's own thread on the status stream.
     */
    override fun disconnect(): ICallback<VpnState> = RxCallback(Observable.fromCallable {
        router.disconnect()
        router.status().toBlocking().first().state
    })

    /**
     * Only changes of state are delivered; repeated statuses with the same state are dropped.
     */
    override fun connectionState(): ICallback<VpnState> = RxCallback(router.status().map { it.state }.distinctUntilChanged())

    /**
     * VpnService.prepare returns null once the user has granted VPN permission. This answer is
     * immediate rather than wrapped in a callback.
     */
    override fun isVpnPrepared() = android.net.VpnService.prepare(context) == null
}
