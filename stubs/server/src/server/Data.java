// Stand-in for the shop's server: the catalogue read from stubs/server/data/catalog.json, and the
// shapes in which products and categories go out to the app.
package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Json.arr;
import static server.Json.list;
import static server.Json.map;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

public class Data {

    public final Map<String, Object> root;
    public final List<Map<String, Object>> products = new ArrayList<>();
    public final Map<String, Map<String, Object>> productById = new LinkedHashMap<>();
    /** Every category by id, each with "parent_id" and "level" (0 meta, 1 sub, 2 leaf) added. */
    public final Map<String, Map<String, Object>> categoryById = new LinkedHashMap<>();

    public Data(Path file) throws Exception {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        // The file starts with "//" comment lines, which JSON does not allow.
        StringBuilder b = new StringBuilder();
        for (String line : text.split("\n")) if (!line.trim().startsWith("//")) b.append(line).append('\n');
        root = map(Json.parse(b.toString()));
        for (Object o : list(root.get("categories"))) indexCategory(map(o), "0", 0);
        for (Object o : list(root.get("products"))) {
            Map<String, Object> p = map(o);
            p.put("seo_name", slug(str(p.get("product"))));
            products.add(p);
            productById.put(str(p.get("product_id")), p);
        }
    }

    private void indexCategory(Map<String, Object> c, String parent, int level) {
        c.put("parent_id", parent);
        c.put("level", level);
        categoryById.put(str(c.get("id")), c);
        for (Object o : list(c.get("children"))) indexCategory(map(o), str(c.get("id")), level + 1);
    }

    public List<Object> section(String name) {
        return list(root.get(name));
    }

    public Map<String, Object> config() {
        return map(root.get("config"));
    }

    public static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    public Map<String, Object> product(String id) {
        return productById.get(id);
    }

    public Map<String, Object> productBySeo(String seo) {
        for (Map<String, Object> p : products) if (str(p.get("seo_name")).equals(seo)) return p;
        return null;
    }

    public Map<String, Object> categoryBySeo(String seo) {
        for (Map<String, Object> c : categoryById.values()) if (str(c.get("seo_name")).equals(seo)) return c;
        return null;
    }

    /** The category ids from the top down to the given one. */
    public List<Map<String, Object>> categoryPath(String catId) {
        List<Map<String, Object>> path = new ArrayList<>();
        Map<String, Object> c = categoryById.get(catId);
        while (c != null) {
            path.add(0, c);
            c = categoryById.get(str(c.get("parent_id")));
        }
        return path;
    }

    public boolean inCategory(Map<String, Object> p, String catId) {
        for (Map<String, Object> c : categoryPath(str(p.get("category_id")))) if (str(c.get("id")).equals(catId)) return true;
        return false;
    }

    public Map<String, Object> seller(String companyId) {
        for (Object o : section("sellers")) if (str(map(o).get("company_id")).equals(companyId)) return map(o);
        return null;
    }

    /** The pincode that the shop delivers to, or null. */
    public Map<String, Object> pincode(String pin) {
        Map<String, Object> p = pincodeEntry(pin);
        return p == null || Boolean.FALSE.equals(p.get("served")) ? null : p;
    }

    public Map<String, Object> pincodeEntry(String pin) {
        for (Object o : section("pincodes")) if (str(map(o).get("pincode")).equals(pin)) return map(o);
        return null;
    }

    public static String image(String base, String kind, Object id, int n) {
        return base + "img/" + kind + "/" + str(id) + "_" + n + ".png";
    }

    public static int discount(Map<String, Object> p) {
        double lp = num(p.get("list_price")), pr = num(p.get("price"));
        return lp <= 0 ? 0 : (int) Math.round((lp - pr) * 100 / lp);
    }

    /** A product as the list pages read it (PLPParsers.getProduct). */
    public Map<String, Object> listItem(String base, Map<String, Object> p) {
        String img = image(base, "p", p.get("product_id"), 1);
        return obj("product_id", str(p.get("product_id")),
                "product", p.get("product"),
                "category_id", str(p.get("category_id")),
                "seo_name", p.get("seo_name"),
                "price", str(p.get("price")),
                "list_price", str(p.get("list_price")),
                "third_price", str(p.get("price")),
                "retail_price", str(p.get("list_price")),
                "discount_percentage", str(discount(p)),
                "image_url", img, "image_url320", img, "image_url640", img, "image_url200", img,
                "average_rating", str(p.get("average_rating")),
                "product_rating", str(p.get("average_rating")),
                "is_cod", Boolean.TRUE.equals(p.get("is_cod")) ? "1" : "0",
                "free_shipping", Boolean.TRUE.equals(p.get("free_shipping")) ? "Y" : "N",
                "brand", p.get("brand"), "brand_id", str(p.get("brand_id")),
                "min_qty", 1,
                "variant", list(p.get("options")).isEmpty() ? "0" : "1",
                "product_amount_available", ((Number) p.get("stock")).intValue(),
                "badges_info", arr());
    }

    /** A product as the home blocks of display types 28/68 read it (DynamicProductBean). */
    public Map<String, Object> dynamicItem(String base, Map<String, Object> p, int position) {
        return obj("id", ((Number) p.get("product_id")).intValue(),
                "title", p.get("product"),
                "display_name", p.get("product"),
                "banner_url", image(base, "p", p.get("product_id"), 1),
                "object_type", "P",
                "object_id", str(p.get("product_id")),
                "link_url", "", "product_zone", "",
                "seo_name", p.get("seo_name"),
                "position", str(position),
                "width", "200",
                "stock", str(p.get("stock")),
                "stock_status", num(p.get("stock")) > 0 ? "in_stock" : "out_of_stock",
                "product_type", "P",
                "product_price", str(p.get("price")),
                "product_list_price", str(p.get("list_price")),
                "product_third_price", str(p.get("price")),
                "product_retail_price", str(p.get("list_price")),
                "list_price", str(p.get("list_price")),
                "third_price", str(p.get("price")),
                "percentage", str(discount(p)),
                "badgesInfo", arr(),
                "display_timer", "0");
    }

    /** A category as a list/menu item. */
    public Map<String, Object> categoryItem(String base, Map<String, Object> c) {
        return obj("category_id", str(c.get("id")), "cat_id", str(c.get("id")), "category", c.get("name"),
                "name", c.get("name"), "seo_name", c.get("seo_name"), "image", image(base, "c", c.get("id"), 1),
                "image_url", image(base, "c", c.get("id"), 1));
    }
}
