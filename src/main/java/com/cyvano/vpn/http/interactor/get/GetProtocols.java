package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Looks up protocol and port settings. Each method waits for getDatabase.execute() to emit and
 * passes its arguments to ProtocolDao unchanged. No case changes happen here, unlike in GetPops.
 */
public class GetProtocols {

    private final ProtocolDao protocolDao;
    private final GetDatabase getDatabase;

    @Inject
    public GetProtocols(GetDatabase getDatabase, ProtocolDao protocolDao) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    /**
     * Get a list of available ports for a given protocol over a transport, scrambled or not
     *
     * @param name     protocol name
     * @param protocol transport, "udp" or "tcp"
     * @param scramble whether the protocol scrambles
     * @return a list of the ports that match
     */
    public Observable<List<Integer>> getAvailablePorts(String name, String protocol, boolean scramble) {
        // Emits the whole port list as a single item rather than one emission per port.
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getAvailablePorts(sqLiteDatabase, name, protocol, scramble));
    }

    /**
     * Variant of getAvailablePorts backed by ProtocolDao#getAvailablePortsValidCipher
     */
    public Observable<List<Integer>> getAvailablePortsValidCipher(String name, String protocol, boolean scramble){
        // Same shape as getAvailablePorts, and only the DAO method differs. Any difference in
        // which ports qualify lives in ProtocolDao.
        return getDatabase.execute().flatMap(
                sqLiteDatabase
                        -> protocolDao.getAvailablePortsValidCipher(sqLiteDatabase, name, protocol, scramble));
    }

    /**
     * Get a particular {@link Protocol} for a specific {@link Server}
     *
     * @param server server to filter protocols by
     * @param name   protocol name to filter protocols
     * @return Observable that emits the server selected and correct server settings
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, String name) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getSpecifiedProtocol(sqLiteDatabase, server, name));
    }

    /**
     * Get a particular {@link Protocol} for a specific {@link Server}
     *
     * @param server   server to filter protocols by
     * @param scramble whether the protocol scrambles
     * @param port     port to search
     * @param protocol transport to search
     * @param name     protocol name to search
     * @return Observable that emits the server selected and correct server settings
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, boolean scramble, int port, String protocol, String name) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getSpecifiedProtocol(sqLiteDatabase, server, scramble, port, protocol, name));
    }

    /**
     * Like the port variant, but any port of the server matches
     *
     * @param server   server to filter protocols by
     * @param scramble whether the protocol scrambles
     * @param protocol transport to search
     * @param name     protocol name to search
     * @return Observable that emits the server selected and correct server settings
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, boolean scramble, String protocol, String name) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getSpecifiedProtocol(sqLiteDatabase, server, scramble, protocol, name));
    }

}
