/*
 * Stand-in for the app's servers, which can't be had here: the online configuration
 * (settings-api.example), the weather (forecast-api.example), the upgrade check, server notice and
 * APK download (update.vendor.example) and the feedback post (feedback.example). One small HTTP
 * server on 127.0.0.1, built on the JDK's com.sun.net.httpserver.
 *
 * While it runs, the JVM's own proxy setting (http.proxyHost/http.proxyPort, and https.* too) points
 * at it, which OkHttp follows: every request keeps the URL the code builds and arrives here, and no
 * request reaches a host that the code names. http.nonProxyHosts keeps the loopback unproxied.
 *
 * What it serves comes from a data folder, keyed by the request's path and then its query values
 * in order, one folder level each; the most specific file that exists wins, as it is or with
 * ".json" added:
 *   GET  /v1/weather?adcode=110000             -> v1/weather/110000.json (then v1/weather.json)
 *   GET  /other/getOnlineConfig/?packageName=com.mb.temperature&versionCode=1&channel=c
 *        -> other/getOnlineConfig/com.mb.temperature/1/c.json, .../com.mb.temperature.json,
 *           other/getOnlineConfig.json
 *   POST /appmanage/app/version/v1/latest      -> appmanage/app/version/v1/latest.json
 *   GET  /apk/app.apk                          -> apk/app.apk
 *   POST /                                     -> index.json (the feedback is posted there)
 * No such file: 404 and an empty body. The body of every POST is kept as
 * <received folder>/<path>/<n>.json (or .bin when it is not JSON), n = 1, 2, ... in arrival order.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    private static final String[] PROXY_KEYS = {
            "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "http.nonProxyHosts"};

    private final File dataDir;
    private final File receivedDir;
    private final Map<String, String> savedProperties = new HashMap<>();
    private HttpServer server;

    public StandInServer(File dataDir, File receivedDir) {
        this.dataDir = dataDir;
        this.receivedDir = receivedDir;
    }

    /** Starts on a free loopback port and points the JVM's proxy setting at it. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String port = String.valueOf(port());
        for (String key : PROXY_KEYS) {
            savedProperties.put(key, System.getProperty(key));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops the server and puts the proxy setting back as it was. */
    public void stop() {
        server.stop(0);
        for (String key : PROXY_KEYS) {
            String value = savedProperties.get(key);
            if (value == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, value);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            byte[] body = readAll(exchange.getRequestBody());
            if (method.equals("POST") || method.equals("PUT")) {
                keep(key(uri), exchange.getRequestHeaders().getFirst("Content-Type"), body);
            }
            File file = method.equals("CONNECT") ? null : find(uri);
            System.out.println("stand-in: " + method + " " + uri + " -> "
                    + (file == null ? "404" : dataDir.toPath().relativize(file.toPath()).toString()));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] content = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        } finally {
            exchange.close();
        }
    }

    /** The most specific data file for the request: path, then one level per query value. */
    private File find(URI uri) {
        String path = key(uri);
        List<String> values = new ArrayList<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                values.add(URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        for (int n = values.size(); n >= 0; n--) {
            StringBuilder key = new StringBuilder(path);
            for (int i = 0; i < n; i++) {
                key.append('/').append(values.get(i));
            }
            File exact = new File(dataDir, key.toString());
            if (exact.isFile()) {
                return exact;
            }
            File json = new File(dataDir, key + ".json");
            if (json.isFile()) {
                return json;
            }
        }
        return null;
    }

    private synchronized void keep(String path, String contentType, byte[] body) throws IOException {
        File dir = new File(receivedDir, path);
        dir.mkdirs();
        String ext = contentType != null && contentType.contains("json") ? ".json" : ".bin";
        int n = 1;
        while (new File(dir, n + ".json").exists() || new File(dir, n + ".bin").exists()) {
            n++;
        }
        Files.write(new File(dir, n + ext).toPath(), body);
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    /** The request's path without its outer slashes; the root path is "index". */
    private static String key(URI uri) {
        String path = trimSlashes(uri.getPath() == null ? "" : uri.getPath());
        return path.isEmpty() ? "index" : path;
    }

    private static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
