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
     * Get a list of available ports for a given protocol and cipher that is tcp or udp
     *
     * @param protocolName pop protocol name
     * @param cipher       user's cipher used to filter out ports
     * @param tcp          udp (false) or tcp (true)
     * @return a list of ports that are only tcp or udp that match a specific user cipher
     */
    public Observable<List<Integer>> getAvailablePorts(String protocolName, String cipher, boolean tcp) {
        // Emits the whole port list as a single item rather than one emission per port.
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getAvailablePorts(sqLiteDatabase, protocolName, cipher, tcp));
    }

    /**
     * Variant of getAvailablePorts backed by ProtocolDao#getAvailablePortsValidCipher
     */
    public Observable<List<Integer>> getAvailablePortsValidCipher(String protocol, String cipher, boolean isTcp){
        // Same shape as getAvailablePorts, and only the DAO method differs. Any difference in
        // which ports qualify lives in ProtocolDao.
        return getDatabase.execute().flatMap(
                sqLiteDatabase
                        -> protocolDao.getAvailablePortsValidCipher(sqLiteDatabase, protocol, cipher, isTcp));
    }

    /**
     * Get a particular {@link Protocol} for a specific {@link Server}
     *
     * @param server server to filter protocols by
     * @param udp    protocol name to filter protocols
     * @return Observable that emits the server selected and correct server settings
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, String udp) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getSpecifiedProtocol(sqLiteDatabase, server, udp));
    }

    /**
     * Get a particular {@link Protocol} for a specific {@link Server}
     *
     * @param server      server to filter protocols by
     * @param tcp         force a tcp value
     * @param port        port to search
     * @param protocol    protocol to search
     * @param cipherAlive user's cipher to search
     * @return Observable that emits the server selected and correct server settings
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, boolean tcp, int port, String protocol, String cipherAlive) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> protocolDao.getSpecifiedProtocol(sqLiteDatabase, server, tcp, port, protocol, cipherAlive));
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
