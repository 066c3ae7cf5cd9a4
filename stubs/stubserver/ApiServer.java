package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local stand-in for the app's backend (the hosts its URLs name): the JDK's HTTP server on
 * 127.0.0.1. It routes by path only (hosts vary, and requests reach it directly or in
 * absolute-URI form as an HTTP proxy), takes query, form and multipart parameters and answers
 * in the envelope {"msgCode":"0","msg":"…","data":…}. A GET to a path no route takes serves the
 * file kept under that path (putFile) or stubs/data/files/&lt;path&gt;. Each module class adds its
 * routes in register(ApiServer).
 *
 * Start: {@code java stubserver.ApiServer [port]} (default 8099).
 */
public class ApiServer {

    /** Answers one request: the data for the envelope (a Reply, or any value for an ok reply). */
    public interface Route {
        Object handle(ApiRequest request) throws Exception;
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Accounts accounts = new Accounts();
    private final MineApi mine = new MineApi();
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer() {
        new AccountApi().register(this);
        new NewsApi().register(this);
        new MatchApi().register(this);
        new VideoApi().register(this);
        new TeensApi().register(this);
        new NationalApi().register(this);
        new MainApi().register(this);
        mine.register(this);
        new TrainingApi().register(this);
        new CertificateApi().register(this);
        new WorkApi().register(this);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("ApiServer: http://127.0.0.1:" + port);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Routes a path ("/handball_api/news/getNewsList.do") to a handler, in place of any before. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Accounts accounts() {
        return accounts;
    }

    /** The profile module; its per-user growth data is what the certification requests change. */
    public MineApi mine() {
        return mine;
    }

    /** The handler of a path, null when none (e.g. to wrap it with another). */
    public Route route(String path) {
        return routes.get(path);
    }

    /** Keeps a file that GET path serves (e.g. an upload under its key). */
    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route != null) {
                answer(exchange, 200, envelope(route, new ApiRequest(exchange, accounts)));
            } else if ("GET".equals(exchange.getRequestMethod()) && file(path) != null) {
                byte[] bytes = file(path);
                String type = URLConnection.guessContentTypeFromName(path);
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            } else {
                answer(exchange, 404, Reply.fail("404", "no route for " + path));
            }
        } finally {
            exchange.close();
        }
    }

    private Reply envelope(Route route, ApiRequest request) {
        try {
            Object result = route.handle(request);
            return result instanceof Reply ? (Reply) result : Reply.ok(result);
        } catch (Fail fail) {
            return Reply.fail(fail.code, fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail("500", "服务器错误: " + e);
        }
    }

    private byte[] file(String path) throws IOException {
        byte[] kept = files.get(path);
        if (kept != null) {
            return kept;
        }
        File file = new File(DataFiles.dir("files"), path);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static void answer(HttpExchange exchange, int status, Reply reply) throws IOException {
        Object body;
        if (reply.status != 0) {
            // a service of its own (the storage upload): its body and status, no envelope
            status = reply.status;
            body = reply.data;
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("msgCode", reply.msgCode);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            body = envelope;
        }
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // the app's local H5 pages (file:// origin) read these answers too
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }
}
