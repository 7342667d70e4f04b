// Stand-in for the outside tracker (ZettataTracker's literal host tracker-apac-sg.zettata.com), which
// can't be had here. The build sends the app's plain-http calls to outside hosts through this server
// as their HTTP proxy (pom.xml argLine: http.proxyHost/http.proxyPort), so the tracker's
// /v1/storeline/tracker/<kind> GETs land here; each hit is kept with its query.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Json.obj;

class TrackerApi {

    private final StandInServer s;
    /** Every tracker hit received: its kind (pageview, search, cart, transaction, click) and query. */
    private final List<Map<String, String>> hits = new ArrayList<>();

    TrackerApi(StandInServer s) {
        this.s = s;
    }

    void register() {
        for (String kind : new String[]{"pageview", "search", "cart", "transaction", "click"}) {
            s.on("v1/storeline/tracker/" + kind, r -> track(kind, r));
        }
        // Test hook: the hits of one kind for one user (the device's ANDROID_ID the tracker sends).
        s.on("__test/tracker", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> h : hits) {
                if (h.get("kind").equals(r.p("kind")) && h.get("userid").equals(r.p("userid"))) out.add(h);
            }
            return obj("hits", out);
        });
    }

    private Object track(String kind, Req r) {
        Map<String, String> hit = new LinkedHashMap<>(r.query);
        hit.put("kind", kind);
        hit.put("host", String.valueOf(r.ex.getRequestHeaders().getFirst("Host")));
        hit.putIfAbsent("userid", "");
        hits.add(hit);
        return obj("status", "success", "kind", kind, "count", hits.size());
    }
}
