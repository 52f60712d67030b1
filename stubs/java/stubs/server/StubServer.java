// Stand-in for the web service (REST API, GraphQL endpoint, OAuth sign-in and token endpoint, image host) on 127.0.0.1, used by the app's tests and start example.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import stubs.server.Store.HttpError;
import stubs.server.Store.Out;

import static stubs.server.Store.m;

/**
 * One HTTP server for everything the app reaches: api/... (REST), api/graphql, oauth/authorize,
 * oauth/token, and any image path (system/...) as a generated one-colour PNG.
 */
public final class StubServer implements AutoCloseable {
    /** Where start(port) looks first, relative to the working directory (the repository root). */
    public static final Path DEFAULT_DATA = Path.of("stubs/data/data.json");

    private record Token(String access, String refresh, long userId, Instant expires) {
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final Rest rest;
    private final Gql gql;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> codes = new HashMap<>(); // code -> {user id, redirect_uri}
    private final Map<String, Token> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private long accessTtlSeconds;

    private StubServer(int port, String data) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(data);
        rest = new Rest(store);
        gql = new Gql(store);
        accessTtlSeconds = Store.num(store.oauth.getOrDefault("access_token_ttl_seconds", 86400L));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Loads stubs/data/data.json under the working directory, else the class path resource /stubs/data.json (or /data.json). */
    public static StubServer start(int port) throws IOException {
        if (Files.isRegularFile(DEFAULT_DATA)) return start(port, DEFAULT_DATA);
        for (String name : new String[]{"/stubs/data.json", "/data.json"}) {
            InputStream in = StubServer.class.getResourceAsStream(name);
            if (in != null) return start(port, in);
        }
        throw new FileNotFoundException(DEFAULT_DATA.toAbsolutePath() + " (nor /stubs/data.json on the class path)");
    }

    public static StubServer start(int port, Path data) throws IOException {
        try (InputStream in = Files.newInputStream(data)) {
            return start(port, in);
        }
    }

    /** port 0 takes any free port; see port(). The stream is read whole and not closed. */
    public static StubServer start(int port, InputStream data) throws IOException {
        return new StubServer(port, new String(data.readAllBytes(), StandardCharsets.UTF_8));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String clientId() {
        return Store.str(store.oauth.get("client_id"));
    }

    public String clientSecret() {
        return Store.str(store.oauth.get("client_secret"));
    }

    /** Lifetime of access tokens issued from now on (default from data.json). */
    public synchronized void setAccessTokenTtl(long seconds) {
        accessTtlSeconds = seconds;
    }

    /** Makes every access token issued so far expired, so the next call answers 401 and the app must refresh. */
    public synchronized void expireAccessTokens() {
        byAccess.replaceAll((k, t) -> new Token(t.access(), t.refresh(), t.userId(), Instant.EPOCH));
    }

    /** The code the authorize step hands out, for tests that skip the redirect. */
    public synchronized String issueCode(String redirectUri) {
        String code = secret();
        codes.put(code, new String[]{Store.str(store.user.get("id")), redirectUri});
        return code;
    }

    @Override
    public void close() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("Stand-in web service on " + server.baseUrl() + " (client_id " + server.clientId() + ")");
    }

    // ---- requests

    private void handle(HttpExchange ex) throws IOException {
        Out out;
        Map<String, String> headers = new LinkedHashMap<>();
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/").replaceAll("(.)/$", "$1");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("/system/") || path.matches(".*\\.(png|jpe?g|webp|gif)")) {
                // Image paths are not looked up: any path under /system/ or ending in an image
                // extension gets 200 and a generated PNG sent as image/png, even for a .jpg or
                // .webp name, whereas a real image host returns the stored file in its own format.
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.equals("/oauth/authorize") && method.equals("GET")) {
                out = authorize(query, headers);
            } else if (path.equals("/oauth/token") && method.equals("POST")) {
                Map<String, String> p = new HashMap<>(query);
                p.putAll(type.contains("json") ? strings(Json.parse(body)) : form(body));
                out = token(p);
            } else if (path.endsWith("/graphql")) {
                user(ex);
                Map<String, Object> req = method.equals("POST") ? asMap(Json.parse(body)) : new HashMap<>(query);
                if (method.equals("GET") && query.get("variables") != null) req.put("variables", Json.parse(query.get("variables")));
                if (!(req.get("query") instanceof String)) {
                    out = new Out(200, m("errors", List.of(m("message", "PersistedQueryNotFound"))));
                } else {
                    String base = "http://" + ex.getRequestHeaders().getOrDefault("Host", List.of("127.0.0.1:" + port())).get(0);
                    synchronized (store) {
                        out = new Out(200, gql.execute((String) req.get("query"), (String) req.get("operationName"), asMap(req.get("variables")), base));
                    }
                }
            } else if (path.startsWith("/api/")) {
                Long user = user(ex);
                Map<String, Object> fields = new LinkedHashMap<>(query);
                if (!body.isBlank()) fields.putAll(type.contains("json") ? asMap(Json.parse(body)) : nest(form(body)));
                if (fields.get("user_rate") instanceof Map) fields.putAll(asMap(fields.remove("user_rate")));
                synchronized (store) {
                    out = rest.handle(method, path.substring(5), query, fields, user);
                }
            } else {
                throw HttpError.notFound(path);
            }
        } catch (HttpError e) {
            out = new Out(e.code, e.body);
            if (e.code == 401) headers.put("WWW-Authenticate", "Bearer realm=\"stub\", error=\"invalid_token\"");
        } catch (IllegalArgumentException | ClassCastException e) {
            out = new Out(400, m("error", "bad_request", "error_description", String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            out = new Out(500, m("error", e.toString()));
        }
        headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        byte[] bytes = out.body() == null ? new byte[0] : Json.write(out.body()).getBytes(StandardCharsets.UTF_8);
        send(ex, out.code(), "application/json; charset=utf-8", bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = code == 204 || code == 302 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The signed-in user of the Bearer token, null without one; a wrong or expired token answers 401. */
    private synchronized Long user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.isBlank()) return null;
        Token t = auth.startsWith("Bearer ") ? byAccess.get(auth.substring(7).trim()) : null;
        if (t == null) throw new HttpError(401, m("error", "invalid_token", "error_description", "The access token is invalid"));
        if (!Instant.now().isBefore(t.expires())) throw new HttpError(401, m("error", "invalid_token", "error_description", "The access token expired"));
        return t.userId();
    }

    // ---- OAuth

    /** The sign-in page is not rebuilt: the one user is signed in at once and sent back with a code. */
    private Out authorize(Map<String, String> p, Map<String, String> headers) {
        String redirect = p.get("redirect_uri");
        // Only response_type and the presence of redirect_uri are checked. The redirect_uri is not
        // compared with a registered one, which a real OAuth server does before it redirects with
        // a code.
        if (!"code".equals(p.get("response_type")) || redirect == null) throw new HttpError(400, m("error", "invalid_request"));
        if (!clientId().equals(p.get("client_id"))) throw new HttpError(401, m("error", "invalid_client"));
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + issueCode(redirect);
        if (p.get("state") != null) location += "&state=" + URLEncoder.encode(p.get("state"), StandardCharsets.UTF_8);
        headers.put("Location", location);
        return new Out(302, null);
    }

    private synchronized Out token(Map<String, String> p) {
        // The secret is checked only when it is sent, so a token request without client_secret
        // passes. A real OAuth server whose client has a secret answers invalid_client to such a
        // request.
        if (!clientId().equals(p.get("client_id")) || p.get("client_secret") != null && !clientSecret().equals(p.get("client_secret")))
            throw new HttpError(401, m("error", "invalid_client", "error_description", "Unknown client or wrong secret"));
        long userId;
        String grant = String.valueOf(p.get("grant_type"));
        if (grant.equals("authorization_code")) {
            String[] c = codes.remove(String.valueOf(p.get("code")));
            // redirect_uri is compared only when both the stored code and this request carry one,
            // so leaving it out of the token request passes. Under the OAuth standard it is
            // required here when the authorize step had one.
            if (c == null || p.get("redirect_uri") != null && c[1] != null && !c[1].equals(p.get("redirect_uri")))
                throw new HttpError(400, m("error", "invalid_grant", "error_description", "The code is unknown, used or for another redirect_uri"));
            userId = Long.parseLong(c[0]);
        } else if (grant.equals("refresh_token")) {
            Token old = byRefresh.remove(String.valueOf(p.get("refresh_token")));
            if (old == null) throw new HttpError(400, m("error", "invalid_grant", "error_description", "The refresh token is unknown or used"));
            byAccess.remove(old.access());
            userId = old.userId();
        } else {
            throw new HttpError(400, m("error", "unsupported_grant_type"));
        }
        Instant now = Instant.now();
        Token t = new Token(secret(), secret(), userId, now.plusSeconds(accessTtlSeconds));
        byAccess.put(t.access(), t);
        byRefresh.put(t.refresh(), t);
        return new Out(200, m("access_token", t.access(), "token_type", "Bearer", "expires_in", accessTtlSeconds, "refresh_token", t.refresh(),
                "scope", store.oauth.getOrDefault("scope", ""), "created_at", now.getEpochSecond()));
    }

    private String secret() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- parsing and images

    private static Map<String, String> form(String raw) {
        Map<String, String> r = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            r.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return r;
    }

    /** "user_rate[status]=x" becomes {"user_rate": {"status": "x"}}. */
    private static Map<String, Object> nest(Map<String, String> flat) {
        Map<String, Object> r = new LinkedHashMap<>();
        flat.forEach((k, v) -> {
            int b = k.indexOf('[');
            if (b > 0 && k.endsWith("]")) asMap(r.computeIfAbsent(k.substring(0, b), x -> new LinkedHashMap<String, Object>())).put(k.substring(b + 1, k.length() - 1), v);
            else r.put(k, v);
        });
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (o == null) return new LinkedHashMap<>();
        if (!(o instanceof Map)) throw new IllegalArgumentException("expected a JSON object");
        return (Map<String, Object>) o;
    }

    private static Map<String, String> strings(Object json) {
        Map<String, String> r = new HashMap<>();
        asMap(json).forEach((k, v) -> r.put(k, v == null ? null : v.toString()));
        return r;
    }

    /** One solid colour from the path's hash; the size follows the variant named in the path. */
    private static byte[] png(String path) throws IOException {
        int w = 225, h = 320;
        for (String[] v : new String[][]{{"x48", "48", "48"}, {"x96", "96", "96"}, {"x160", "160", "160"}, {"x166", "166", "94"}, {"x332", "332", "187"},
                {"preview", "160", "225"}, {"screenshots", "640", "360"}, {"videos", "480", "360"}}) {
            if (path.contains("/" + v[0] + "/")) {
                w = Integer.parseInt(v[1]);
                h = Integer.parseInt(v[2]);
                break;
            }
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.8f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
