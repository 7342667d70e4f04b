// Stand-in for the shop's server, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers each URL the app calls (utils.Constants, utils.SOAUrlBuilder)
// from its catalogue (stubs/server/data/catalog.json) and its in-memory state.
// Run: java -cp <classes> server.StandInServer [port]   (default 18089), and start the app with
// -Dfenvovel.api.base=http://localhost:18089/ .
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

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
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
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
