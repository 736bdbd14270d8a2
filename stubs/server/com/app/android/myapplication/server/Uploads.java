// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The object store the app uploads pictures to: upload tokens (in the store's
 * "accessKey:sign:base64(policy)" form), the form upload at the server's root (fields token, key,
 * file), and the stored files (and the app's packages) served back under cdn/&lt;key&gt;.
 */
public class Uploads {

    private final BackendServer server;
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Serves the stored files chunked, without a content length, as some stores do. */
    public boolean unsizedFiles;

    Uploads(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "api/upload/token", call -> {
            Accounts.User user = call.user();
            String policy = "{\"scope\":\"" + call.required("policy", "policy不能为空") + "\",\"deadline\":"
                    + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // The middle part of the token is a random string rather than a signature computed
            // over the policy, so the token has the store's accessKey:sign:base64(policy) form but
            // no working signature; the upload below only looks the token up in this map.
            String token = "app:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            tokens.put(token, user.id);
            Map<String, String> result = new LinkedHashMap<>();
            result.put("token", token);
            return result;
        });
    }

    /** Answers the upload and the file requests; false for any other request. */
    boolean serve(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        if (method.equals("GET") && path.startsWith("cdn/")) {
            byte[] file = files.get(path.substring(4));
            if (file == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : path.endsWith(".png") ? "image/png" : "image/jpeg", file, unsizedFiles);
            }
            return true;
        }
        if (method.equals("POST") && path.isEmpty()) {
            Map<String, byte[]> form = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
            // Only the token's presence is checked: the policy's deadline and scope are never
            // compared with the current time or the upload's key, so a token stays usable for the
            // server's lifetime.
            if (token == null || !tokens.containsKey(token) || !form.containsKey("file")) {
                send(exchange, 401, "application/json", "{\"error\":\"invalid token\"}".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            String key = new String(form.get("key"), StandardCharsets.UTF_8);
            files.put(key, form.get("file"));
            exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
            // The hash field carries the file's length in bytes, not a digest of its contents.
            send(exchange, 200, "application/json", ("{\"key\":\"" + key + "\",\"hash\":\"" + form.get("file").length + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        send(exchange, status, type, bytes, false);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes, boolean unsized) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, unsized ? 0 : bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
