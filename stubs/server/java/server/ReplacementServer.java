package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small working server on
 * 127.0.0.1:9999, its state in memory, seeded from the JSON files in stubs/server. The app's fixed
 * addresses reach it through the JVM's http.proxyHost/http.proxyPort setting, so requests are
 * routed by path alone: /SeaProject/&lt;endpoint&gt;, /pic/&lt;name&gt;, /file/&lt;name&gt;.
 */
public final class ReplacementServer {

    /** One endpoint: answers the request's parameters with an object written as JSON. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** A request's parameters (query string, form body or multipart text parts) and uploaded files. */
    public static final class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();

        /** The parameter's value, trimmed; "" when the app left it out. */
        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final int PORT = 9999;

    private static ReplacementServer instance;

    private final String seedDir;
    /** Accounts, verification codes and ships: the state every area shares. */
    public final Accounts accounts;
    /** Files served back under /pic/ and /file/. */
    public final Map<String, byte[]> pictures = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private ReplacementServer(String seedDir) throws IOException {
        this.seedDir = seedDir;
        accounts = new Accounts(this);
        accounts.register();
        new MapApi(this).register();
        new DataApi(this).register();
        new HelpApi(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server once per JVM; later calls hand back the running one. */
    public static synchronized ReplacementServer start() {
        if (instance == null) {
            try {
                instance = new ReplacementServer(System.getProperty("hscy.seed", "stubs/server"));
            } catch (IOException e) {
                throw new IllegalStateException("replacement server did not start", e);
            }
        }
        return instance;
    }

    /** One of the seed files beside the server, e.g. load("ships.json"). */
    public JsonObject load(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedDir, name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Sets the endpoint's answer; returns the one it replaces, or null. */
    public Endpoint on(String endpoint, Endpoint answer) {
        return endpoints.put(endpoint, answer);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/pic/") || path.startsWith("/file/")) {
                Map<String, byte[]> store = path.startsWith("/pic/") ? pictures : files;
                byte[] body = store.get(path.substring(path.indexOf('/', 1) + 1));
                String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(exchange, body == null ? 404 : 200, type, body == null ? new byte[0] : body);
                return;
            }
            Endpoint endpoint = path.startsWith("/SeaProject/") ? endpoints.get(path.substring("/SeaProject/".length())) : null;
            if (endpoint == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            Object answer = endpoint.answer(read(exchange));
            String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
            send(exchange, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void form(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body into text parameters and files (kept as bytes under their part name). */
    private static void multipart(byte[] body, String boundary, Request into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            int next = text.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split > 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    String key = into.files.containsKey(name) ? name + into.files.size() : name;
                    into.files.put(key, content);
                    into.fileNames.put(key, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else if (name != null) {
                    into.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + name + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int start = at + marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The status envelope the app reads with isState()/isReturnValue()/getReason(). */
    public static Map<String, Object> state(boolean ok, String reason) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("State", ok);
        answer.put("ReturnValue", ok);
        answer.put("Reason", reason);
        return answer;
    }
}
