// Stand-in for the shop's server: app start, home feed and its blocks, category menus, SEO look-up and static pages.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Json.arr;
import static server.Json.list;
import static server.Json.map;
import static server.Json.obj;
import static server.Json.str;

public class HomeApi {

    private final StandInServer s;
    private final Data d;

    HomeApi(StandInServer s) {
        this.s = s;
        this.d = s.data;
    }

    void register() {
        s.on("api/device/register", this::device);
        s.on("api/home/page", this::page);
        s.on("api/home/block", this::block);
        s.on("api/home/breadcrumb", this::breadcrumb);
        s.on("api/category/list", r -> obj("status", "success", "response", categoryList(d.section("categories"))));
        s.on("api/category/menu", this::menu);
        s.on("api/neighbourhood/markets", this::markets);
        s.on("api/seo/property", this::property);
        s.on("api/pages", this::staticPage);
    }

    /** GET gives the visitor's marketing id (kept per device); POST registers the device for pushes. */
    private Object device(Req r) {
        String device = r.p("android_id", r.header("android_id"));
        String mcid = s.state.devices.computeIfAbsent(device.isEmpty() ? "anon" : device, k -> UUID.randomUUID().toString().replace("-", ""));
        return obj("status", "success", "msg", "success", "response", obj("mcid", mcid));
    }

    /**
     * The block list of the home page (page_type H) or of a category landing page (cat_id). A block of
     * the home part that names a "landing" category shows on that category's landing page instead.
     */
    private Object page(Req r) {
        // A zone that no known pincode belongs to has no page ("0000" is the app's default zone).
        String zone = r.p("sc_z");
        if (!zone.isEmpty() && !"0000".equals(zone) && !zoneServed(zone)) {
            return obj("status", "fail", "message", "Zone " + zone + " is not served");
        }
        String catId = r.p("cat_id");
        if (catId.isEmpty() || d.categoryById.get(catId) == null) {
            List<Object> out = new ArrayList<>();
            int pos = 1;
            for (Object o : d.section("home")) if (map(o).get("landing") == null) out.add(homeBlock(map(o), pos++));
            return out;
        }
        Map<String, Object> c = d.categoryById.get(catId);
        int id = Integer.parseInt(catId) * 100;
        List<Object> out = new ArrayList<>();
        out.add(blockHead(String.valueOf(id + 1), c.get("name") + " offers", "34", "", 1));
        if (!list(c.get("children")).isEmpty()) out.add(blockHead(String.valueOf(id + 2), "Shop by category", "5", "Shop by Category", 2));
        out.add(blockHead(String.valueOf(id + 3), "Top picks", "28", "Top picks in " + c.get("name"), 3));
        for (Object o : d.section("home")) if (catId.equals(str(map(o).get("landing")))) out.add(homeBlock(map(o), out.size() + 1));
        return out;
    }

    private boolean zoneServed(String zone) {
        for (Object o : d.section("pincodes")) if (zone.equals(str(map(o).get("zone")))) return true;
        return false;
    }

    private Map<String, Object> homeBlock(Map<String, Object> b, int pos) {
        Map<String, Object> h = blockHead(str(b.get("id")), str(b.get("title")), str(b.get("display_type")), str(b.get("header_text")), pos);
        h.put("sub_header_text", str(b.get("sub_header_text")));
        h.put("view_more_text", str(b.get("view_more_text")));
        return h;
    }

    private static Map<String, Object> blockHead(String id, String title, String display, String header, int pos) {
        return obj("id", id, "title", title, "api_url", "", "api_params", "", "object_type", "", "object_id", "",
                "source", "app", "header_logo", "", "header_text", header, "sub_header_text", "", "view_more_text", "",
                "additional_text", "", "position", String.valueOf(pos), "status", "A", "timestamp", "",
                "display_type", obj("id", display, "value", display),
                "view_more_destination", obj("type", "", "destination_seo_url", "", "destination_object_id", ""));
    }

    /** The items of one block: banners/tiles (DealsBean) or products (DynamicProductBean). */
    private Object block(Req r) {
        String id = r.p("block_id");
        for (Object o : d.section("home")) {
            Map<String, Object> b = map(o);
            if (!str(b.get("id")).equals(id)) continue;
            List<Object> out = new ArrayList<>();
            int pos = 1;
            if (b.get("products") != null) {
                for (Object pid : list(b.get("products"))) out.add(d.dynamicItem(r.base, d.product(str(pid)), pos++));
            } else if (b.get("tiles") != null) {
                for (Object t : list(b.get("tiles"))) out.add(tile(r, tileItem(str(t)), id, pos++, false));
            } else {
                for (Object it : list(b.get("items"))) out.add(tile(r, map(it), id, pos++, "34".equals(str(b.get("display_type")))));
            }
            return out;
        }
        // Category landing page blocks: <cat id>01 banners, 02 sub-categories, 03 products.
        if (id.matches("\\d{3,}") && d.categoryById.get(id.substring(0, id.length() - 2)) != null) {
            String catId = id.substring(0, id.length() - 2);
            int kind = Integer.parseInt(id.substring(id.length() - 2));
            Map<String, Object> c = d.categoryById.get(catId);
            List<Object> out = new ArrayList<>();
            int pos = 1;
            if (kind == 3) {
                for (Map<String, Object> p : d.products) if (d.inCategory(p, catId)) out.add(d.dynamicItem(r.base, p, pos++));
                return out;
            }
            List<Object> children = list(c.get("children"));
            if (children.isEmpty()) children = arr(c);
            for (Object ch : children) {
                Map<String, Object> cc = map(ch);
                out.add(tile(r, obj("title", cc.get("name"), "object_type", "C", "object_id", cc.get("id"), "seo_name", cc.get("seo_name")), id, pos++, kind == 1));
            }
            return out;
        }
        return arr();
    }

    /** A tile's item from a category id (opens its list) or a product id (opens the product). */
    private Map<String, Object> tileItem(String id) {
        Map<String, Object> c = d.categoryById.get(id);
        if (c != null) return obj("title", c.get("name"), "object_type", "C", "object_id", c.get("id"), "seo_name", c.get("seo_name"));
        Map<String, Object> p = d.product(id);
        return obj("title", p.get("product"), "object_type", "P", "object_id", p.get("product_id"), "seo_name", p.get("seo_name"));
    }

    private Map<String, Object> tile(Req r, Map<String, Object> it, String blockId, int pos, boolean banner) {
        String kind = "P".equals(str(it.get("object_type"))) ? "p" : (banner ? "b" : "c");
        Object objectId = it.get("object_id");
        return obj("id", Integer.parseInt(blockId) * 10 + pos, "title", it.get("title"), "group_id", Integer.parseInt(blockId),
                "banner_url", Data.image(r.base, kind, objectId, 1), "object_type", it.get("object_type"),
                "object_id", ((Number) objectId).intValue(), "link_url", "", "product_zone", "", "seo_name", it.get("seo_name"),
                "width", banner ? 800 : 200, "from_timestamp", "", "to_timestamp", "", "display_timer", "0",
                "stock", "", "position", pos);
    }

    /** {status:"success", response:[main, sub, leaf]} names for a category or product id. */
    private Object breadcrumb(Req r) {
        String id = r.p("id");
        String catId = id;
        if ("P".equalsIgnoreCase(r.p("type")) && d.product(id) != null) catId = str(d.product(id).get("category_id"));
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> c : d.categoryPath(catId)) names.add(c.get("name"));
        if (names.isEmpty()) return obj("status", "fail", "message", "Unknown id");
        while (names.size() < 3) names.add(names.get(names.size() - 1));
        return obj("status", "success", "response", names);
    }

    private List<Object> categoryList(List<Object> cats) {
        List<Object> out = new ArrayList<>();
        for (Object o : cats) {
            Map<String, Object> c = map(o);
            out.add(obj("category", c.get("name"), "category_id", str(c.get("id")), "seo_name", c.get("seo_name"),
                    "children", categoryList(list(c.get("children")))));
        }
        return out;
    }

    /** The drawer menu: level 0 name/children, level 1 heading_name/subcat, level 2 sub_category_name. */
    private Object menu(Req r) {
        List<Object> out = new ArrayList<>();
        int pos = 1;
        for (Object o : d.section("categories")) {
            Map<String, Object> c = map(o);
            List<Object> heads = new ArrayList<>();
            for (Object h : list(c.get("children"))) {
                Map<String, Object> hc = map(h);
                List<Object> subs = new ArrayList<>();
                for (Object sc : list(hc.get("children"))) {
                    Map<String, Object> l = map(sc);
                    subs.add(obj("sub_category_name", l.get("name"), "sub_category_url", l.get("seo_name"),
                            "category_id", str(l.get("id")), "app_url_type", "C", "menu_group_id", str(hc.get("id")), "dynamic_url", ""));
                }
                heads.add(obj("heading_name", hc.get("name"), "heading_url", hc.get("seo_name"), "category_id", str(hc.get("id")),
                        "app_url_type", "C", "menu_group_id", str(c.get("id")), "dynamic_url", "", "subcat", subs));
            }
            out.add(obj("name", c.get("name"), "seo_name", c.get("seo_name"), "category_id", str(c.get("id")),
                    "app_url_type", "C", "menu_group_id", "0", "dynamic_url", "", "position", String.valueOf(pos++),
                    "sprite_position", "0", "style_property", "", "children", heads));
        }
        return obj("status", "success", "response", out);
    }

    /** Neighbourhood markets: the stores grouped by state (by=state) or one market per top category. */
    private Object markets(Req r) {
        List<Object> out = new ArrayList<>();
        boolean byState = "state".equals(r.p("by"));
        if (byState) {
            for (Object o : d.section("stores")) {
                Map<String, Object> st = map(o);
                out.add(obj("state", st.get("state"), "nrh_state_image", Data.image(r.base, "s", st.get("hub_id"), 1),
                        "markets", arr(market(r, st, "100"))));
            }
        } else {
            for (Object o : d.section("categories")) {
                Map<String, Object> c = map(o);
                List<Object> ms = new ArrayList<>();
                for (Object st : d.section("stores")) ms.add(market(r, map(st), str(c.get("id"))));
                out.add(obj("category", c.get("name"), "category_id", str(c.get("id")),
                        "nrh_category_image", Data.image(r.base, "c", c.get("id"), 1), "markets", ms));
            }
        }
        return obj("status", "success", "response", out);
    }

    private static Map<String, Object> market(Req r, Map<String, Object> st, String catId) {
        return obj("market_id", st.get("hub_id"), "market_name", st.get("hub_name"), "category_id", catId,
                "market_image", Data.image(r.base, "s", st.get("hub_id"), 1), "city", st.get("warehouse_city"));
    }

    /** Resolves "<seo>.html" to a category (c), product (p) or nothing. */
    private Object property(Req r) {
        String seo = r.p("seo_path").replaceAll("\\.html$", "").replaceAll("^.*/", "");
        Map<String, Object> c = d.categoryBySeo(seo);
        if (c != null) {
            return obj("code", 200, "message", "success", "data", arr(obj("name", c.get("name"), "object_id", str(c.get("id")),
                    "type", "c", "dispatch", "categories.view", "url", seo + ".html", "cross_bs", "")));
        }
        Map<String, Object> p = d.productBySeo(seo);
        if (p != null) {
            return obj("code", 200, "message", "success", "data", arr(obj("name", p.get("product"), "object_id", str(p.get("product_id")),
                    "type", "p", "dispatch", "products.view", "url", seo + ".html", "cross_bs", "")));
        }
        return obj("code", 404, "message", "Page not found", "data", arr());
    }

    /** {<page>: {page_data{description}, page_content[{block_text}]}} for pages?page=... */
    private Object staticPage(Req r) {
        String page = r.p("page");
        Object html = map(d.root.get("pages")).get(page);
        if (html == null) html = "<h2>" + page.replace('_', ' ').replace('-', ' ') + "</h2><p>This page is kept short in the stand-in shop.</p>";
        Map<String, Object> body = obj("page_data", obj("page", page, "description", html),
                "page_content", arr(obj("block_text", html)));
        Map<String, Object> out = obj("status", "success", page, body);
        // Row 8 of Constants.all reads the return confirmation page under the key "help_topic".
        if (!out.containsKey("help_topic")) out.put("help_topic", body);
        return out;
    }
}
