/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): maps method and path to a handler.
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths are written as in RetrofitApi, with {name} for a path parameter ("/v3/homes/{id}"); they match
 * regardless of case. get/post/put/delete routes need a valid token, open() ones don't.
 */
public final class Router {

    /** Answers one request: a Reply, or any other object that goes out as the data of Reply.ok. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean open;

        Route(String method, String path, Handler handler, boolean open) {
            this.method = method;
            this.segments = split(path);
            this.handler = request -> {
                Object result = handler.handle(request);
                return result instanceof Reply ? result : Reply.ok(result);
            };
            this.open = open;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler, false));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler, false));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, handler, false));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler, false));
    }

    /** A route that answers without a token (code requests, logins, registration). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, true));
    }

    /**
     * The first route added that fits the raw (still percent-encoded) path; literal segments win over
     * {params} only by being added first.
     */
    Match match(String method, String path) {
        String[] parts = split(path);
        for (Route route : routes) {
            if (!route.method.equalsIgnoreCase(method) || route.segments.length != parts.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean fits = true;
            for (int i = 0; i < parts.length && fits; i++) {
                String segment = route.segments[i];
                String part = Request.decode(parts[i].replace("+", "%2B"));
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), part);
                } else {
                    fits = segment.equalsIgnoreCase(part);
                }
            }
            if (fits) {
                return new Match(route, params);
            }
        }
        return null;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }
}
