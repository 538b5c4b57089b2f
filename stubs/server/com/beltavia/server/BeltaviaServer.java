// Replacement of the company's server for the Beltavia client: the HTTP side.
// One host root serves every base of the app (URL_BELTAVIA, URL_Y, URL_M, URL_PAY_PAY, IMAGE_URL); 127.0.0.1 only.
package com.beltavia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Envelopes:
 * R   Retrofit calls: {"returncode":"0"|"1","message":...,"result":...}; not logged in: message "未登录".
 * Y   raw OkHttp URL_Y calls: {"meta":{"code":0|1|100000,"message":...},"data":...}.
 * M   URL_M calls: {"meta":{"code":"0"|"1","message":...},"data":...,"returncode":"0"|"1"}.
 * RAW the handler writes the whole body (pay/app, web pages, files).
 * Strings "{base}" in any JSON answer become this server's root URL as the client addressed it.
 */
public class BeltaviaServer {
    /** Name of the session cookie set by api/login (and client/user/login). */
    public static final String COOKIE = "BELTAVIA_SESSION";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    enum Kind { R, Y, M, RAW }

    /** A handled failure: its message goes back to the app. */
    public static class Fail extends RuntimeException {
        final boolean notLoggedIn;

        public Fail(String message) {
            this(message, false);
        }

        private Fail(String message, boolean notLoggedIn) {
            super(message);
            this.notLoggedIn = notLoggedIn;
        }

        static Fail notLoggedIn() {
            return new Fail("未登录", true);
        }
    }

    /** A success with its own message. */
    static class Ok {
        final Object data;
        final String message;

        Ok(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /** A whole response, for RAW routes. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, Object tree) {
            return new Reply(status, "application/json; charset=utf-8", Store.GSON.toJson(tree).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Map<String, Object[]> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Front front;

    private BeltaviaServer(int port, Store store) throws IOException {
        this.store = store;
        Accounts.register(this);
        Content.register(this);
        Projects.register(this);
        Contracts.register(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "beltavia-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        front = new Front(port, http.getAddress().getPort(), pool);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with a fresh store from seed.json. */
    public static BeltaviaServer start(int port) throws IOException {
        return new BeltaviaServer(port, new Store());
    }

    public int port() {
        return front.socket.getLocalPort();
    }

    /** The root URL the app's Api bases should use, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        front.close();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BeltaviaServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Beltavia server replacement at " + s.url());
    }

    // ---- route table ----

    void r(String path, Handler h) { routes.put(path, new Object[]{Kind.R, h}); }

    void y(String path, Handler h) { routes.put(path, new Object[]{Kind.Y, h}); }

    void m(String path, Handler h) { routes.put(path, new Object[]{Kind.M, h}); }

    void raw(String path, Handler h) { routes.put(path, new Object[]{Kind.RAW, h}); }

    // ---- dispatch ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String key = path.startsWith("/") ? path.substring(1) : path;
            Req r = new Req(ex, key, store, port());
            Object[] route = routes.get(key);
            Reply reply;
            if (route == null) reply = staticFile(r);
            else reply = run((Kind) route[0], (Handler) route[1], r);
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Reply run(Kind kind, Handler h, Req r) {
        Object data;
        String message = "成功";
        Fail fail = null;
        try {
            synchronized (store) {
                data = h.handle(r);
            }
            if (data instanceof Reply) return (Reply) data;
            if (data instanceof Ok) {
                message = ((Ok) data).message;
                data = ((Ok) data).data;
            }
        } catch (Fail f) {
            fail = f;
            data = null;
        } catch (Exception e) {
            e.printStackTrace();
            fail = new Fail("服务器错误: " + e);
            data = null;
        }
        if (fail != null) message = fail.getMessage();
        JsonElement payload = Store.GSON.toJsonTree(data);
        JsonObject out = new JsonObject();
        if (kind == Kind.Y || kind == Kind.M) {
            JsonObject meta = new JsonObject();
            if (kind == Kind.Y) meta.addProperty("code", fail == null ? 0 : fail.notLoggedIn ? 100000 : 1);
            else meta.addProperty("code", fail == null ? "0" : "1");
            meta.addProperty("message", message);
            out.add("meta", meta);
            out.add("data", payload);
            if (kind == Kind.M) out.addProperty("returncode", fail == null ? "0" : "1");
        } else {
            out.addProperty("returncode", fail == null ? "0" : "1");
            out.addProperty("message", message);
            out.add("result", payload);
        }
        String json = Store.GSON.toJson(out).replace("{base}", r.base);
        return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** GET of a seeded or uploaded file; anything else is an unknown endpoint. */
    private Reply staticFile(Req r) {
        byte[] data = store.file(r.path);
        if (data != null) return new Reply(200, store.fileType(r.path), data);
        JsonObject out = Store.obj("returncode", "1", "message", "接口不存在: /" + r.path, "result", null);
        return Reply.json(404, out);
    }

    /**
     * The JDK server refuses any request-target that starts with "//", and the app sends URL_M + "/api/banners".
     * This front owns the public port: it collapses the leading slashes of each request line and pipes all other
     * bytes unchanged to the HttpServer, which listens on an internal port of 127.0.0.1.
     */
    private static class Front {
        final ServerSocket socket = new ServerSocket();
        final Set<Socket> open = Collections.synchronizedSet(new HashSet<Socket>());
        final int target;
        final ExecutorService pool;

        Front(int port, int target, ExecutorService pool) throws IOException {
            this.target = target;
            this.pool = pool;
            socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
            pool.execute(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        pool.execute(() -> serve(client));
                    } catch (IOException e) {
                        if (!socket.isClosed()) e.printStackTrace();
                    }
                }
            });
        }

        void close() {
            try {
                socket.close();
                synchronized (open) {
                    for (Socket s : open) s.close();
                }
            } catch (IOException ignored) {
            }
        }

        private void serve(Socket client) {
            Socket back = null;
            try {
                back = new Socket(InetAddress.getByName("127.0.0.1"), target);
                open.add(client);
                open.add(back);
                Socket b = back;
                pool.execute(() -> {
                    try {
                        pumpRequests(new BufferedInputStream(client.getInputStream()), b.getOutputStream());
                        b.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                InputStream in = back.getInputStream();
                OutputStream out = client.getOutputStream();
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
            } finally {
                for (Socket s : new Socket[]{client, back}) {
                    if (s == null) continue;
                    open.remove(s);
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        private static void pumpRequests(InputStream in, OutputStream out) throws IOException {
            for (String head; (head = line(in, true)) != null; ) {
                int sp = head.indexOf(' ');
                if (sp > 0 && head.startsWith("//", sp + 1)) head = head.substring(0, sp + 1) + head.substring(sp + 1).replaceFirst("^/+", "/");
                long length = 0;
                boolean chunked = false;
                for (String h : head.split("\r\n")) {
                    String l = h.toLowerCase();
                    if (l.startsWith("content-length:")) length = Long.parseLong(l.substring(15).trim());
                    if (l.startsWith("transfer-encoding:") && l.contains("chunked")) chunked = true;
                }
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                if (chunked) {
                    for (String size; (size = line(in, false)) != null; ) {
                        out.write(size.getBytes(StandardCharsets.ISO_8859_1));
                        long n = Long.parseLong(size.trim().split(";")[0], 16);
                        if (n == 0) {
                            for (String t; (t = line(in, false)) != null && !t.equals("\r\n"); ) out.write(t.getBytes(StandardCharsets.ISO_8859_1));
                            out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                            break;
                        }
                        copy(in, out, n + 2);
                    }
                } else {
                    copy(in, out, length);
                }
                out.flush();
            }
        }

        /** One line (or, with wholeHead, everything up to the blank line), CRLF included; null at end of stream. */
        private static String line(InputStream in, boolean wholeHead) throws IOException {
            StringBuilder b = new StringBuilder();
            for (int ch; (ch = in.read()) >= 0; ) {
                b.append((char) ch);
                int n = b.length();
                if (ch == '\n' && (!wholeHead || n >= 4 && b.charAt(n - 2) == '\r' && b.charAt(n - 3) == '\n' && b.charAt(n - 4) == '\r')) return b.toString();
            }
            return b.length() == 0 ? null : b.toString();
        }

        private static void copy(InputStream in, OutputStream out, long n) throws IOException {
            byte[] buf = new byte[16384];
            while (n > 0) {
                int r = in.read(buf, 0, (int) Math.min(buf.length, n));
                if (r < 0) throw new IOException("request body cut short");
                out.write(buf, 0, r);
                n -= r;
            }
        }
    }
}
