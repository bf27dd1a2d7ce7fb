package com.cyvano.vpn.core

import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.update.UpdateServers
import com.cyvano.vpn.models.Server
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The connection's state and server, for whoever observes it; and the cache's view of a server
 * that could not be reached.
 */
class VpnStatusManager @Inject constructor(
    private val getServers: GetServers,
    private val updateServers: UpdateServers
) {
    data class Status(val state: VpnState, val server: Server?)

    private val status = BehaviorSubject.create(Status(VpnState.DISCONNECTED, null))

    val current: Status
        get() = status.value

    fun status(): Observable<Status> = status.distinctUntilChanged()

    fun update(state: VpnState, server: Server? = current.server) {
        status.onNext(Status(state, if (state == VpnState.DISCONNECTED) null else server))
    }

    /** Marks the server as gone, so load balancing skips it until the next catalogue update. */
    fun markUnreachable(server: Server): Observable<List<ServerJoin>> =
        getServers.getServersWithName(server.name)
            .map { join ->
                ServerJoin.builder().server(join.server.toBuilder().exists(false).build())
                    .capacityAverage(join.capacityAverage).ping(join.ping).build()
            }
            .toList()
            .flatMap(updateServers::execute)
}
