/*
 * Stand-in for the VPN API, which can't be had here: a small HTTP server on this machine (JDK
 * HttpServer, 127.0.0.1) that does the API's work from the data files in stubs/data. Accounts sign
 * in with their user name and password and get access and refresh tokens with an expiry; logout,
 * refresh and the server and protocol lists take the Bearer access token; IP geolocation answers
 * for the caller's own address; a WireGuard key registered for a server gets that server's peer.
 * It also stands in for the account service the app signs in to first: /login gives a JWT for
 * an account's own login, /employee/userinfo takes that JWT as it is and answers with the user's
 * products, the VPN credentials of each and the subscription, and /refreshtoken renews the JWT.
 * And it collects the app's analytics: /events/bulk takes a batch of reports, /events one, and
 * each report's event is held with its stream; GET /events lists them.
 * Start it with
 *   mvn -q compile exec:java -Dexec.mainClass=localapi.LocalApiServer -Dlocalapi.port=8080
 */
package localapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LocalApiServer {

    /** Seconds an access token is valid. */
    public static final long ACCESS_LIFETIME = 3600;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Path data;
    /** Signed-in accounts by access token, and access tokens by refresh token. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Each server's WireGuard public key, and each registered device key's tunnel address. */
    private final Map<String, String> serverKeys = new ConcurrentHashMap<>();
    private final Map<String, String> addresses = new ConcurrentHashMap<>();
    /** The account service's signed-in accounts by JWT, and JWTs by refresh token. */
    private final Map<String, Session> udiSessions = new ConcurrentHashMap<>();
    private final Map<String, String> udiRefreshTokens = new ConcurrentHashMap<>();
    /** Seconds an account service JWT is valid. */
    public long udiTokenLifetime = ACCESS_LIFETIME;
    /** The collected events, each with its stream. */
    public final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final SecretKeySpec signingKey = new SecretKeySpec(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8), "HmacSHA256");

    static final class Session {
        final JsonObject account;
        final long expires;

        Session(JsonObject account, long expires) {
            this.account = account;
            this.expires = expires;
        }
    }

    /** An answer that is not 200: its code and message become a ResponseError body. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object answer(HttpExchange exchange) throws Exception;
    }

    public LocalApiServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/v1/login", this::login);
        route("/v1/logout", exchange -> {
            String token = bearer(exchange);
            sessions.remove(token);
            refreshTokens.values().remove(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            return answer;
        });
        route("/v1/token/refresh", this::refresh);
        route("/v1/servers", exchange -> {
            session(exchange);
            return read("servers.json");
        });
        route("/v1/protocols", exchange -> {
            session(exchange);
            return read("protocols.json");
        });
        route("/v1/ipgeo", this::locate);
        route("/v1/wireguard", this::registerWireGuardKey);
        route("/login", this::udiLogin);
        route("/employee/userinfo", this::udiUserInfo);
        route("/refreshtoken", this::udiRefresh);
        route("/events/bulk", exchange -> collect(gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonArray.class)));
        route("/events", exchange -> {
            if (exchange.getRequestMethod().equals("GET")) {
                return gson.toJsonTree(events);
            }
            JsonArray single = new JsonArray();
            single.add(body(exchange));
            return collect(single);
        });
    }

    public static void main(String[] args) throws IOException {
        LocalApiServer server = new LocalApiServer(Integer.getInteger("localapi.port", 8080),
                Paths.get(System.getProperty("localapi.data", "stubs/data")));
        server.start();
        System.out.println("Local API on http://127.0.0.1:" + server.getPort() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The apiHost format string that points the SDK at this server. */
    public String getApiHost() {
        return "http://127.0.0.1:" + getPort() + "/%s";
    }

    protected void route(String path, Route route) {
        server.createContext(path, (HttpHandler) exchange -> {
            int code = 200;
            Object answer;
            try {
                answer = route.answer(exchange);
            } catch (Refusal refusal) {
                code = refusal.code;
                answer = error(refusal.code, refusal.getMessage());
            } catch (Exception e) {
                code = 400;
                answer = error(400, String.valueOf(e.getMessage()));
            }
            byte[] body = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    protected String read(String file) throws IOException {
        return new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
    }

    protected JsonObject body(HttpExchange exchange) {
        return gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    protected static long now() {
        return System.currentTimeMillis() / 1000;
    }

    protected String bearer(HttpExchange exchange) throws Refusal {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || !sessions.containsKey(header.substring(7))) {
            throw new Refusal(401, "Unknown access token");
        }
        return header.substring(7);
    }

    /** The account of a valid, unexpired access token. */
    protected JsonObject session(HttpExchange exchange) throws Refusal {
        Session session = sessions.get(bearer(exchange));
        if (session.expires <= now()) {
            throw new Refusal(401, "Access token expired");
        }
        return session.account;
    }

    private Object login(HttpExchange exchange) throws Exception {
        JsonObject request = body(exchange);
        String username = text(request, "username");
        for (JsonElement element : gson.fromJson(read("accounts.json"), JsonArray.class)) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equalsIgnoreCase(String.valueOf(username))
                    && account.get("password").getAsString().equals(text(request, "password"))) {
                return signIn(account);
            }
        }
        throw new Refusal(401, "Wrong user name or password");
    }

    private Object refresh(HttpExchange exchange) throws Exception {
        String accessToken = bearer(exchange);
        String refreshToken = text(body(exchange), "refresh_token");
        if (refreshToken == null || !accessToken.equals(refreshTokens.get(refreshToken))) {
            throw new Refusal(401, "Unknown refresh token");
        }
        refreshTokens.remove(refreshToken);
        return signIn(sessions.remove(accessToken).account);
    }

    private JsonObject signIn(JsonObject account) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        long expires = now() + ACCESS_LIFETIME;
        sessions.put(accessToken, new Session(account, expires));
        refreshTokens.put(refreshToken, accessToken);

        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("access_expire_epoch", expires);
        answer.add("sub_end_epoch", account.get("sub_end_epoch"));
        answer.add("account_type", account.get("account_type"));
        answer.add("account_status", account.get("account_status"));
        answer.add("email", account.get("email"));
        JsonObject auth = new JsonObject();
        auth.add("username", account.get("vpn_username"));
        auth.add("password", account.get("vpn_password"));
        answer.add("auth", auth);
        return answer;
    }

    /** Holds each report's event with its stream; a batch with a report that isn't one is refused whole. */
    private Object collect(JsonArray reports) throws Refusal {
        List<JsonObject> batch = new ArrayList<>();
        for (JsonElement report : reports) {
            String stream = text(report.isJsonObject() ? report.getAsJsonObject() : null, "table");
            String data = text(report.isJsonObject() ? report.getAsJsonObject() : null, "data");
            JsonElement event = data == null ? null : gson.fromJson(data, JsonElement.class);
            if (stream == null || event == null || !event.isJsonObject()) {
                throw new Refusal(400, "Not a report: " + report);
            }
            event.getAsJsonObject().addProperty("stream", stream);
            batch.add(event.getAsJsonObject());
        }
        events.addAll(batch);
        JsonObject answer = new JsonObject();
        answer.addProperty("received", batch.size());
        return answer;
    }

    private Object udiLogin(HttpExchange exchange) throws Exception {
        JsonObject request = body(exchange);
        for (JsonElement element : gson.fromJson(read("accounts.json"), JsonArray.class)) {
            JsonObject udi = element.getAsJsonObject().getAsJsonObject("udi");
            if (udi.get("login").getAsString().equals(text(request, "username"))
                    && udi.get("password").getAsString().equals(text(request, "password"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 1);
                answer.add("tokens", udiTokens(element.getAsJsonObject()));
                return answer;
            }
        }
        throw new Refusal(401, "Wrong login or password");
    }

    private Object udiUserInfo(HttpExchange exchange) throws Exception {
        Session session = udiSessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("authorization")));
        if (session == null || session.expires <= now()) {
            throw new Refusal(401, "Unknown or expired token");
        }
        JsonObject udi = session.account.getAsJsonObject("udi");
        JsonObject answer = new JsonObject();
        answer.add("isEnabled", udi.get("enabled"));
        answer.add("features", udi.get("features"));
        JsonArray credentials = new JsonArray();
        for (JsonElement feature : udi.getAsJsonArray("features")) {
            JsonObject credential = new JsonObject();
            credential.add("username", session.account.get("username"));
            credential.add("password", session.account.get("password"));
            JsonObject featureCredentials = new JsonObject();
            featureCredentials.add("featureId", feature.getAsJsonObject().get("id"));
            featureCredentials.add("credential", credential);
            credentials.add(featureCredentials);
        }
        answer.add("credentials", credentials);
        JsonObject subscription = new JsonObject();
        subscription.add("subscriptionId", udi.get("subscription_id"));
        subscription.add("expiresAt", udi.get("subscription_end"));
        answer.add("accountSubscription", subscription);
        return answer;
    }

    private Object udiRefresh(HttpExchange exchange) throws Exception {
        JsonObject request = body(exchange);
        String token = text(request, "token");
        String refreshToken = text(request, "refreshToken");
        if (token == null || !token.equals(udiRefreshTokens.remove(String.valueOf(refreshToken)))) {
            throw new Refusal(401, "Unknown refresh token");
        }
        return udiTokens(udiSessions.remove(token).account);
    }

    /** A JWT whose payload carries exp, accountId and id, signed with a key of this run. */
    private JsonObject udiTokens(JsonObject account) throws GeneralSecurityException {
        JsonObject udi = account.getAsJsonObject("udi");
        JsonObject payload = new JsonObject();
        long expires = now() + udiTokenLifetime;
        payload.addProperty("exp", expires);
        payload.add("accountId", udi.get("account_id"));
        payload.add("id", udi.get("user_id"));
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String unsigned = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(signingKey);
        String token = unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        String refreshToken = UUID.randomUUID().toString();
        udiSessions.put(token, new Session(account, expires));
        udiRefreshTokens.put(refreshToken, token);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("token", token);
        tokens.addProperty("refreshToken", refreshToken);
        return tokens;
    }

    /** Registers a device's WireGuard public key for one server and answers with its peer. */
    private Object registerWireGuardKey(HttpExchange exchange) throws Exception {
        session(exchange);
        JsonObject request = body(exchange);
        String publicKey = String.valueOf(text(request, "public_key"));
        if (Base64.getDecoder().decode(publicKey).length != 32) {
            throw new Refusal(400, "Not a WireGuard public key");
        }
        String name = text(request, "server");
        JsonObject server = null;
        for (JsonElement element : gson.fromJson(read("servers.json"), JsonObject.class).getAsJsonArray("servers")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                server = element.getAsJsonObject();
            }
        }
        if (server == null) {
            throw new Refusal(404, "No server " + name);
        }
        int port = 0;
        for (JsonElement element : gson.fromJson(read("protocols.json"), JsonObject.class).getAsJsonArray("protocols")) {
            if (element.getAsJsonObject().get("name").getAsString().equals("wireguard")) {
                port = element.getAsJsonObject().get("port").getAsInt();
            }
        }
        JsonObject peer = new JsonObject();
        peer.addProperty("address", addresses.computeIfAbsent(publicKey, key -> "10.64." + (addresses.size() / 250) + "." + (addresses.size() % 250 + 2) + "/32"));
        peer.addProperty("dns", "10.64.0.1");
        peer.addProperty("public_key", serverKeys.computeIfAbsent(name, key -> newPublicKey()));
        peer.addProperty("endpoint", server.get("ip_address").getAsString() + ":" + port);
        peer.addProperty("allowed_ips", "0.0.0.0/0, ::/0");
        return peer;
    }

    private static String newPublicKey() {
        try {
            byte[] encoded = KeyPairGenerator.getInstance("X25519").generateKeyPair().getPublic().getEncoded();
            return Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The location of the caller's address: the longest prefix in ipgeo.json that it starts with. */
    private Object locate(HttpExchange exchange) throws Exception {
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        JsonObject best = null;
        for (JsonElement element : gson.fromJson(read("ipgeo.json"), JsonArray.class)) {
            String prefix = element.getAsJsonObject().get("prefix").getAsString();
            if (ip.startsWith(prefix) && (best == null || prefix.length() > best.get("prefix").getAsString().length())) {
                best = element.getAsJsonObject();
            }
        }
        if (best == null) {
            throw new Refusal(404, "No location for " + ip);
        }
        JsonObject location = best.deepCopy();
        location.remove("prefix");
        JsonObject answer = new JsonObject();
        answer.addProperty("ip", ip);
        answer.add("location", location);
        return answer;
    }
}
