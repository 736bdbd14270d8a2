package com.app.android.myapplication.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: an in-memory HTTP server on a loopback
 * port answering the endpoints the app calls, each from its state and the request. Replies use the
 * app's envelope {code, msg, data}; code 200 is success, 401 a refused token.
 */
public class BackendServer {

    public static final int SUCCESS = 200;

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public final Seed seed = Seed.load();
    public final Accounts accounts = new Accounts(this);
    public final Wallets wallets = new Wallets(this);
    public final Catalog catalog = new Catalog(this);
    public final Notices notices = new Notices(this);
    public final GroupBuy groupBuy = new GroupBuy(this);
    public final Members members = new Members(this);
    public final Uploads uploads = new Uploads(this);
    public final WalletApi walletApi = new WalletApi(this);
    public final Points points = new Points(this);
    public final Person person = new Person(this);
    public final Shop shop = new Shop(this);

    public BackendServer() {
        accounts.register();
        catalog.register();
        notices.register();
        groupBuy.register();
        members.register();
        uploads.register();
        walletApi.register();
        points.register();
        person.register();
        shop.register();
    }

    /**
     * Adds an endpoint; {name} in the path matches one path segment, handed on as a path
     * parameter.
     */
    public void on(String method, String path, Handler handler) {
        String regex = path.replaceAll("\\{[^/]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** The host:port the app uploads files to (the app's upload host setting). */
    public String uploadHost() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts listening on a free loopback port and returns the base URL for the app. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The last SMS code sent to a phone for a scene, as the user would read it on the phone. */
    public String smsCode(String phone, String scene) {
        return accounts.codeFor(phone, scene);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        byte[] bytes = read(exchange.getRequestBody());
        synchronized (this) {
            if (uploads.serve(exchange, method, path, bytes) || points.serve(exchange, method, path)) return;
        }
        String body = new String(bytes, StandardCharsets.UTF_8);
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            Object data = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    List<String> params = new ArrayList<>();
                    for (int i = 1; i <= m.groupCount(); i++) {
                        params.add(m.group(i));
                    }
                    Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(), body,
                            exchange.getRequestHeaders().getFirst("Authorization"), params, accounts);
                    synchronized (this) {
                        data = route.handler.handle(call);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new ApiError(ApiError.NOT_FOUND, "接口不存在: " + method + " " + path);
            }
            envelope.put("code", SUCCESS);
            envelope.put("msg", "success");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.put("code", 500);
            envelope.put("msg", "服务器错误");
            envelope.put("data", null);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }
}
