// Stand-in for the shop's server, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers each URL the app calls (utils.Constants, utils.SOAUrlBuilder)
// from its catalogue (stubs/server/data/catalog.json) and its in-memory state.
// Run: java -cp <classes> server.StandInServer [port]   (default 18089), and start the app with
// -Dfenvovel.api.base=http://localhost:18089/ .
// The port also serves as the HTTP(S) proxy for the app's literal outside hosts (pom.xml argLine:
// http(s).proxyHost/Port): a small socket front takes CONNECT host:443, answers 200 and ends the TLS
// with data/standin-keys.p12 (made once with keytool: SANs for the app's literal https hosts; the
// matching data/standin-trust.p12 is the test JVM's trust store), then hands the plain HTTP to the handlers.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StandInServer {

    /** One route: turns a request into a JSON-able answer (Map/List/String...) or a {@link Raw} reply. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON: HTML, an image or a redirect. */
    public static class Raw {
        final int code;
        final String type;
        final byte[] bytes;
        final String location;

        public Raw(int code, String type, byte[] bytes, String location) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        public static Raw redirect(String url) {
            return new Raw(302, "text/html", new byte[0], url);
        }
    }

    public final Data data;
    public final State state;
    private final HttpServer http;
    private final ServerSocket front;
    private final SSLContext tls;
    private final ExecutorService pumps = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in front");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Paths whose next call fails with HTTP 500, as a server in trouble answers (test hook __test/fail?path=...). */
    private final java.util.Set<String> failNext = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private StandInServer(int port) throws Exception {
        data = new Data(findData().resolve("catalog.json"));
        state = new State(data);
        new HomeApi(this).register();
        new CatalogApi(this).register();
        new CartApi(this).register();
        new UserApi(this).register();
        new OrderApi(this).register();
        new TrackerApi(this).register();
        on("__test/otp", r -> Json.obj("phone", r.p("phone"), "otp", state.otps.getOrDefault(r.p("phone"), "")));
        on("__test/fail", r -> {
            failNext.add(r.p("path"));
            return Json.obj("fails_next", r.p("path"));
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(findData().resolve("standin-keys.p12"))) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        // The JVM's first TLS provider (under Robolectric its Conscrypt, which takes the layered server socket below).
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        front = new ServerSocket(port);
        pumps.execute(this::accept);
    }

    /** The front on the public port: each connection goes on to the handlers, through TLS after a CONNECT. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                pumps.execute(() -> connect(s));
            } catch (IOException e) {
                if (!front.isClosed()) e.printStackTrace();
            }
        }
    }

    private void connect(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            Socket client = s;
            byte[] first = (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
            if (line.startsWith("CONNECT ")) {
                while (!readLine(in).isEmpty()) {
                    // the proxy headers are not needed
                }
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                s.getOutputStream().flush();
                client = tls.getSocketFactory().createSocket(s, s.getInetAddress().getHostAddress(), s.getPort(), true);
                ((SSLSocket) client).setUseClientMode(false);
                ((SSLSocket) client).startHandshake();
                first = new byte[0];
            }
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            inner.getOutputStream().write(first);
            Socket c = client;
            pumps.execute(() -> pump(c, inner));
            pump(inner, c);
        } catch (IOException e) {
            close(s);
        }
    }

    /** Copies from one socket to the other until the end, then closes both. */
    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        }
        close(from);
        close(to);
    }

    private static void close(java.io.Closeable s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start on port " + port, e);
        }
    }

    public void stop() {
        close(front);
        http.stop(0);
    }

    public int port() {
        return front.getLocalPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }

    /** Registers a route for a path such as "api/cart" (no leading slash, no query). */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** The data folder: -Dfenvovel.standin.data, else stubs/server/data below the working folder or above the classes. */
    private static Path findData() throws URISyntaxException {
        String prop = System.getProperty("fenvovel.standin.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("stubs/server/data");
        if (Files.isDirectory(p)) return p;
        Path dir = Paths.get(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (; dir != null; dir = dir.getParent()) {
            if (Files.isDirectory(dir.resolve("stubs/server/data"))) return dir.resolve("stubs/server/data");
            if (Files.isDirectory(dir.resolve("data")) && Files.exists(dir.resolve("data/catalog.json"))) return dir.resolve("data");
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int code = 200;
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.path);
            if (failNext.remove(r.path)) {
                code = 500;
                answer = Json.obj("status", 500, "message", "Internal server error");
            } else if (route == null && r.path.startsWith("img/")) {
                answer = image(r.path);
            } else if (route == null) {
                code = 404;
                answer = Json.obj("status", 404, "message", "No such service: /" + r.path);
            } else {
                // One request at a time against the shared state.
                synchronized (state) {
                    answer = route.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = Json.obj("status", 500, "message", String.valueOf(e));
        }
        if (answer instanceof Raw) {
            Raw raw = (Raw) answer;
            ex.getResponseHeaders().set("Content-Type", raw.type);
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
            send(ex, raw.code, raw.bytes);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture for img/<kind>/<id>_<n>.png: a tile in a colour of its own, so each product looks different. */
    private static Raw image(String path) throws IOException {
        int h = path.hashCode();
        int size = path.startsWith("img/b/") ? 400 : 320;
        BufferedImage img = new BufferedImage(path.startsWith("img/b/") ? 800 : size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.9f);
        g.setColor(c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(c.darker());
        g.fillOval(img.getWidth() / 2 - size / 4, size / 4, size / 2, size / 2);
        g.setColor(Color.WHITE);
        g.fillRect(0, size - size / 8, img.getWidth(), size / 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray(), null);
    }
}
