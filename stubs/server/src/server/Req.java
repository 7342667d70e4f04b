// Stand-in for the shop's server: one incoming request, with its query, form or JSON body read into maps.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    public final String method;
    /** The path without the leading "/", e.g. "api/v9/home/page". */
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Every value of each query parameter, for repeated ones such as br[]. */
    public final Map<String, List<String>> queryAll = new LinkedHashMap<>();
    public final Map<String, Object> body = new LinkedHashMap<>();
    public final String rawBody;
    /** The body as sent (a multipart upload carries binary parts). */
    public final byte[] rawBytes;
    public final HttpExchange ex;
    /** "http://host:port/" as the client sees this server; answers build their links on it. */
    public final String base;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        String p = ex.getRequestURI().getRawPath();
        // Some URL constants carry a double slash after the host; routes ignore it.
        path = p.replaceAll("/+", "/").replaceFirst("^/", "");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            readForm(q, query);
            for (String part : q.split("&")) {
                Map<String, String> one = new LinkedHashMap<>();
                readForm(part, one);
                for (Map.Entry<String, String> e : one.entrySet()) {
                    queryAll.computeIfAbsent(e.getKey(), k -> new java.util.ArrayList<>()).add(e.getValue());
                }
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host == null ? "localhost" : host) + "/";
        rawBytes = ex.getRequestBody().readAllBytes();
        rawBody = new String(rawBytes, StandardCharsets.UTF_8);
        readBody(rawBody);
    }

    private void readBody(String text) {
        String t = text.trim();
        if (t.isEmpty()) return;
        try {
            if (t.startsWith("{")) {
                body.putAll(Json.map(Json.parse(t)));
                return;
            }
            if (t.startsWith("[")) {
                body.put("_list", Json.parse(t));
                return;
            }
        } catch (RuntimeException e) {
            // not JSON after all; try the other forms
        }
        if (t.contains("=")) {
            Map<String, String> form = new LinkedHashMap<>();
            readForm(t, form);
            body.putAll(form);
            // A form field "data"/"params" holding JSON is opened up too.
            for (String k : new String[]{"data", "params", "request"}) {
                Object v = form.get(k);
                if (v != null && v.toString().trim().startsWith("{")) {
                    try {
                        body.putAll(Json.map(Json.parse(v.toString())));
                    } catch (RuntimeException ignored) {
                    }
                }
            }
            return;
        }
        try {
            // A "secure" body may arrive base64-encoded.
            readBody(new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException ignored) {
        }
    }

    static void readForm(String q, Map<String, String> into) {
        for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** A parameter from the body, else the query, else a header of that name (secure requests send user_id, token ... as headers), else "". */
    public String p(String name) {
        Object v = body.get(name);
        if (v == null) v = query.get(name);
        if (v == null) v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : Json.str(v);
    }

    public String p(String name, String dflt) {
        String v = p(name);
        return v.isEmpty() ? dflt : v;
    }

    public boolean has(String name) {
        return !p(name).isEmpty();
    }

    /** A body value that is an object, or a JSON string holding one. */
    public Map<String, Object> obj(String name) {
        Object v = body.get(name);
        if (v instanceof String && ((String) v).trim().startsWith("{")) v = Json.parse((String) v);
        return Json.map(v);
    }

    /** A body value that is an array, or a JSON string holding one, or a comma list. */
    public List<Object> list(String name) {
        Object v = body.containsKey(name) ? body.get(name) : query.get(name);
        if (v instanceof String) {
            String s = ((String) v).trim();
            if (s.startsWith("[")) return Json.list(Json.parse(s));
            List<Object> l = new java.util.ArrayList<>();
            if (!s.isEmpty()) for (String x : s.split(",")) l.add(x.trim());
            return l;
        }
        return Json.list(v);
    }

    /** The visitor this request belongs to: user id if logged in, else the session or device id. */
    public String owner() {
        String u = p("user_id");
        if (!u.isEmpty() && !"0".equals(u)) return "u:" + u;
        String s = p("session_id");
        if (s.isEmpty()) s = ex.getRequestHeaders().getFirst("android_id") == null ? "" : ex.getRequestHeaders().getFirst("android_id");
        return "s:" + (s.isEmpty() ? "anon" : s);
    }

    /** All values of a repeated query parameter (an empty list when absent). */
    public List<String> all(String name) {
        return queryAll.getOrDefault(name, new java.util.ArrayList<>());
    }

    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }
}
