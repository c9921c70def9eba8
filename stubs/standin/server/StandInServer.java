/*
 * Stands in for the app's cloud backend: the HTTP API that httpretrofit/RetrofitApi calls (accounts,
 * homes, rooms, gateways, devices, scenes, ...). That backend commands real gateways and devices, so it
 * is not rebuilt; this is a plain in-process HTTP server on 127.0.0.1 that answers the endpoints the app
 * calls with bodies in the shape the app's beans read, and keeps what the app posts in memory (Store) so
 * that a later read shows it.
 *
 * - Routes are grouped in one class per area (AccountRoutes, HomeRoutes, ...), each a RouteGroup listed
 *   once in ROUTES below. A new area: write `class XRoutes implements RouteGroup` and add `XRoutes::new`.
 * - Every route needs a valid token ("Authorization: Bearer <token>", issued by a login) unless it is
 *   registered with Router.open(...); without one the reply is HTTP 401.
 * - A request no route matches gets HTTP 404 naming the method and path.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class StandInServer {

    /** Route classes, one per area: add yours with one line. */
    static final List<Supplier<RouteGroup>> ROUTES = new ArrayList<>();
    static {
        ROUTES.add(AccountRoutes::new);
        ROUTES.add(AlarmDeviceRoutes::new);
        ROUTES.add(AppRoutes::new);
        ROUTES.add(DeviceControlRoutes::new);
        ROUTES.add(DeviceDataRoutes::new);
        ROUTES.add(ElectricBoxRoutes::new);
        ROUTES.add(LightPanelRoutes::new);
        ROUTES.add(MeshRoutes::new);
        ROUTES.add(MineRoutes::new);
        ROUTES.add(MqttRoutes::new);
        ROUTES.add(PageRoutes::new);
        ROUTES.add(ProjectRoutes::new);
        ROUTES.add(RegionRoutes::new);
        ROUTES.add(RoomGatewayRoutes::new);
        ROUTES.add(SceneRoutes::new);
        ROUTES.add(SecurityRoutes::new);
        ROUTES.add(StatisticsRoutes::new);
        ROUTES.add(WarnRoutes::new);
        ROUTES.add(WorkOrderRoutes::new);
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final Router router = new Router();

    private StandInServer(HttpServer http) {
        this.http = http;
        for (Supplier<RouteGroup> group : ROUTES) {
            group.get().register(router, store);
        }
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http);
        http.start();
        return server;
    }

    /** Base URL, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            Router.Match match = router.match(request.method(), request.path());
            if (match == null) {
                reply = Reply.error(404, "stand-in server has no route for " + request.method() + " " + request.path());
            } else {
                request.pathParams(match.params);
                request.user(store.userOfToken(request.token()));
                if (!match.route.open && request.user() == null) {
                    reply = Reply.error(401, "登录信息失效");
                } else {
                    reply = (Reply) match.route.handler.handle(request);
                }
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
