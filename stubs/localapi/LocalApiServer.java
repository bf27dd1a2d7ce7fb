/*
 * Stand-in for the VPN API, which can't be had here: a small HTTP server on this machine (JDK
 * HttpServer, 127.0.0.1) that does the API's work from the data files in stubs/data. Accounts sign
 * in with their user name and password and get access and refresh tokens with an expiry; logout,
 * refresh and the server and protocol lists take the Bearer access token; IP geolocation answers
 * for the caller's own address. Start it with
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LocalApiServer {

    /** Seconds an access token is valid. */
    public static final long ACCESS_LIFETIME = 3600;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Path data;
    /** Signed-in accounts by access token, and access tokens by refresh token. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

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
