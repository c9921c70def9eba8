/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): one request as a route sees it.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Path parameters ({name} in the route) and query parameters are read with param(); the JSON body
 * with json(); the signed-in user (null on open routes without a token) with user().
 */
public final class Request {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final String body;
    private final String token;
    private Map<String, String> pathParams = Collections.emptyMap();
    private JsonObject user;

    private Request(String method, String path, Map<String, String> query, String body, String token) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.token = token;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    query.put(decode(pair), "");
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String token = null;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length()).trim();
        }
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), query,
                bytes.toString("UTF-8"), token);
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    void pathParams(Map<String, String> params) {
        this.pathParams = params;
    }

    void user(JsonObject user) {
        this.user = user;
    }

    public String method() {
        return method;
    }

    /** The raw path, as sent. */
    public String path() {
        return path;
    }

    /** A path parameter, else a query parameter, else null. */
    public String param(String name) {
        String value = pathParams.get(name);
        return value != null ? value : query.get(name);
    }

    public int intParam(String name) {
        return Integer.parseInt(param(name));
    }

    public String body() {
        return body;
    }

    /** The body as a JSON object; an empty object when there is no body. */
    public JsonObject json() {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.getAsJsonObject();
    }

    /** A string member of the JSON body, or null. */
    public String field(String name) {
        JsonElement value = json().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public String token() {
        return token;
    }

    /** The user the token belongs to (a row of the "users" table), or null. */
    public JsonObject user() {
        return user;
    }
}
