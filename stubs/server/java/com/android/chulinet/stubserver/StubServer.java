// Stand-in for the app's backend, which cannot be had here: an HTTP server on 127.0.0.1 that serves
// every endpoint the app calls from an in-memory Store.
package com.android.chulinet.stubserver;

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
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Util.Api> routes = new HashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        Info.register(routes);
        Publish.register(routes);
        Users.register(routes);
        Vips.register(routes);
    }

    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("chulinet.port", 8080);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + start(port).port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(6));
                }
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif"
                        : path.endsWith(".webp") ? "image/webp" : path.endsWith(".bmp") ? "image/bmp" : "image/jpeg";
                send(ex, file == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, file == null ? "text/plain" : type, file == null ? new byte[0] : file);
            } else if (path.startsWith("page/")) {
                List<String> page = store.seed.pages.get(path.substring(5));
                String html = page == null ? "" : "<html><head><meta charset=\"utf-8\"><title>" + page.get(0)
                        + "</title></head><body><h3>" + page.get(0) + "</h3><p>" + page.get(1) + "</p></body></html>";
                send(ex, page == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Object answer;
                synchronized (store) {
                    try {
                        answer = Util.map("status", "ok", "data", call(path, ex, base, body));
                    } catch (Util.Reply r) {
                        answer = r.envelope();
                    }
                }
                send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "application/json; charset=utf-8", GSON.toJson(Util.fail("服务器内部错误").envelope()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(String path, HttpExchange ex, String base, byte[] body) {
        String token = ex.getRequestHeaders().getFirst("token");
        Store.User user = token == null ? null : store.users.get(store.tokens.get(token));
        String query = ex.getRequestURI().getQuery();
        JsonObject params = new JsonObject();
        if (path.startsWith("upload/")) {
            params.addProperty("type", query != null && query.matches("(.*&)?type=\\d+(&.*)?") ? query.replaceAll(".*type=(\\d+).*", "$1") : "0");
            return Publish.upload(new Util.Ctx(store, base, path.substring(7), params, user, body));
        }
        String id = null;
        Util.Api api = routes.get(path);
        int slash = path.lastIndexOf('/');
        if (api == null && slash > 0) {
            api = routes.get(path.substring(0, slash));
            id = path.substring(slash + 1);
        }
        if (api == null) {
            throw Util.fail("接口不存在：" + path);
        }
        if (body.length > 0) {
            try {
                params = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw Util.fail("请求格式错误");
            }
        }
        return api.call(new Util.Ctx(store, base, id, params, user, body));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
