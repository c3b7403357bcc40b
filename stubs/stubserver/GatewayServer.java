// Stand-in for the gateway server, written for this project: the app's one server (Retrofit
// BaseRequest, xUtils MHttpUtils, Drake Net) on the loopback address, answering from its own
// in-memory store (Store), seeded from stubs/stubserver/seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tests: {@code GatewayServer server = GatewayServer.start(18080);} ... {@code server.reset();}
 * (back to the seed). The app finds it through the system property
 * gateway.url (e.g. http://127.0.0.1:18080/). The seed file is the system property gateway.seed,
 * default stubs/stubserver/seed.json relative to the working directory.
 */
public final class GatewayServer {

    /** Answers one path. Returns a JSON value (sent as application/json) or a Page. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** An HTML answer, for the pages the app's WebViews load. */
    public static final class Page {
        final int status;
        final String html;
        final String setCookie;

        public Page(int status, String html, String setCookie) {
            this.status = status;
            this.html = html;
            this.setCookie = setCookie;
        }
    }

    public static final String DEFAULT_SEED = "stubs/stubserver/seed.json";
    public static final int DEFAULT_PORT = 18080;

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private GatewayServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port, see port()) with a store fresh from the seed. */
    public static GatewayServer start(int port) throws IOException {
        Store store = new Store(Paths.get(System.getProperty("gateway.seed", DEFAULT_SEED)));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "gateway-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        GatewayServer server = new GatewayServer(http, store);
        UcenterRoutes.register(server);
        ContentRoutes.register(server);
        MesRoutes.register(server);
        QualityMaterialRoutes.register(server);
        InquiryRoutes.register(server);
        OrderRoutes.register(server);
        PurchaserRoutes.register(server);
        SupplierRoutes.register(server);
        EquipmentRoutes.register(server);
        ProcessRoutes.register(server);
        ProductionRoutes.register(server);
        NonstandardRoutes.register(server);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** Puts the store back to the seed: every change and every token is dropped. */
    public void reset() throws IOException {
        store.reset();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered so far for that path, or null. */
    Route routeOf(String path) {
        return routes.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path);
            Object answer;
            if (route == null) {
                answer = new Page(404, "<html><body>没有这个路径：" + html(request.path) + "</body></html>", null);
            } else {
                synchronized (store) {
                    try {
                        answer = route.answer(request);
                    } catch (Answers.Halt halt) {
                        answer = halt.answer;
                    }
                }
            }
            send(exchange, answer);
        } catch (Exception e) {
            send(exchange, new Page(500, "<html><body>" + html(String.valueOf(e)) + "</body></html>", null));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Object answer) throws IOException {
        int status = 200;
        byte[] bytes;
        if (answer instanceof Page) {
            Page page = (Page) answer;
            status = page.status;
            bytes = page.html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            if (page.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", page.setCookie);
            }
        } else {
            bytes = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        // no kept-alive connections: a client reusing one the server has dropped gets an end of file
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Escapes text for an HTML page. */
    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /**
     * Starts the stand-in alone: port from the first argument, else from the system property
     * gateway.url, else 18080. Runs until the process is stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (System.getProperty("gateway.url") != null) {
            int urlPort = URI.create(System.getProperty("gateway.url")).getPort();
            port = urlPort > 0 ? urlPort : port;
        }
        GatewayServer server = start(port);
        System.out.println("Gateway stand-in on http://127.0.0.1:" + server.port() + "/ (seed "
                + System.getProperty("gateway.seed", DEFAULT_SEED) + ")");
        Thread.currentThread().join();
    }
}
