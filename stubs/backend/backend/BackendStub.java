// Backend stand-in for tests: a small HTTP server on 127.0.0.1 that answers the app's Retrofit
// calls from the state in Store, in the app's ResponseX envelope.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The running stand-in: {@link #start(int)}, {@link #baseUrl()}, {@link #stop()}, the store and the request log. */
public final class BackendStub {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes;
    private final List<Call> requests = new ArrayList<>();
    private final List<Call> unknown = new ArrayList<>();
    private volatile boolean verbose;

    private BackendStub(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.routes = Routes.all(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed data. */
    public static BackendStub start(int port) throws IOException {
        return start(port, new Store().seed());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) answering from the given store. */
    public static BackendStub start(int port, Store store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        BackendStub stub = new BackendStub(server, executor, store);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private final java.util.Map<Class<?>, Object> areas = new java.util.concurrent.ConcurrentHashMap<>();

    /** The state object an area's routes registered (see Routes.all). */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    void putArea(Object state) {
        areas.put(state.getClass(), state);
    }

    public Store store() {
        return store;
    }

    /** Prints each request (and each SMS code sent) to stdout. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** Every request received, oldest first. */
    public synchronized List<Call> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to a path ("df-gw/user/login/out" or "/df-gw//user/login/out"); null if none. */
    public synchronized Call lastRequest(String path) {
        String p = Call.normalize(path);
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).path.equals(p)) return requests.get(i);
        return null;
    }

    /** Requests that no route answered (they got 404). */
    public synchronized List<Call> unknownRequests() {
        return new ArrayList<>(unknown);
    }

    public synchronized void clearRequests() {
        requests.clear();
        unknown.clear();
    }

    void log(String line) {
        if (verbose) System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        Call.Reply reply;
        Call call = null;
        try {
            Map<String, List<String>> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), new ArrayList<>(v)));
            byte[] body = ex.getRequestBody().readAllBytes();
            call = new Call(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                    headers, body);
            synchronized (this) {
                requests.add(call);
            }
            log(call.toString());
            Routes.Route route = routes.find(call.method, call.path);
            if (route == null) {
                synchronized (this) {
                    unknown.add(call);
                }
                System.err.println("[backend] no route: " + call.method + " /" + call.path);
                reply = Call.Reply.status(404, "no route: " + call.method + " /" + call.path);
            } else if (Boolean.FALSE.equals(call.signValid)) {
                reply = Call.Reply.fail("101", "sign does not match the body");
            } else {
                synchronized (store) {
                    reply = route.auth ? authorize(call) : null;
                    if (reply == null) reply = route.handler.handle(call);
                }
            }
        } catch (Exception e) {
            System.err.println("[backend] error on " + (call == null ? "?" : call.method + " /" + call.path) + ": " + e);
            e.printStackTrace();
            reply = Call.Reply.status(500, "stand-in error: " + e);
        }
        write(ex, call, reply);
    }

    /** Resolves the session from User-Token; answers the session-invalid code when there is none. */
    private Call.Reply authorize(Call call) {
        Store.Session s = store.session(call.token());
        Store.User u = s == null ? null : store.user(s.userId);
        String invalid = call.isBff() ? store.bffSessionInvalidCode : store.sessionInvalidCode;
        if (u == null) return Call.Reply.fail(invalid, "login expired, please log in again");
        String accessDomain = call.header("Access-Domain");
        if (accessDomain != null && !accessDomain.isEmpty() && !accessDomain.equals(s.accessDomain)) {
            return Call.Reply.fail("-1", "AccessDomain does not match the session");
        }
        call.session = s;
        call.user = u;
        call.company = store.company(u.companyId);
        return null;
    }

    private void write(HttpExchange ex, Call call, Call.Reply r) throws IOException {
        String text;
        boolean file = r.data instanceof byte[];
        if (file) {
            text = null;
        } else if (r.raw) {
            text = r.data instanceof String ? (String) r.data : GSON.toJson(r.data);
        } else {
            boolean bff = call != null && call.isBff();
            JsonObject env = new JsonObject();
            env.addProperty("success", r.ok);
            env.addProperty("code", r.ok ? (bff ? "BFF000000" : "0") : r.code);
            env.addProperty("msg", r.ok ? "success" : r.message);
            if (r.data != null) env.add("data", GSON.toJsonTree(r.data));
            env.addProperty("errMsg", r.ok ? "" : r.message);
            env.addProperty("message", r.ok ? "" : r.message);
            text = GSON.toJson(env);
        }
        byte[] bytes = file ? (byte[]) r.data : text.getBytes(StandardCharsets.UTF_8);
        boolean json = r.status == 200;
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream"
                : json ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
        ex.sendResponseHeaders(r.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Standalone: starts with the seed data on the given port (default any free port) and prints the URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub stub = start(port);
        stub.setVerbose(true);
        System.out.println(stub.baseUrl());
        System.out.println("[backend] seed: company 1001 \"demo\", user 13800000000 / account demo01 / password Passw0rd!");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            stub.stop();
        }
    }
}
