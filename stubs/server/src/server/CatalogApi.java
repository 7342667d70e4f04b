// Stand-in for the shop's server: product lists (category, search, pages, seller, brand, similar), filters,
// suggestions, the product page and its side calls (reviews, specs, EMI, sellers, delivery, variants),
// recommendations and offers.
package server;

import java.util.ArrayList;
import java.util.Comparator;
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

public class CatalogApi {

    static final int PAGE_SIZE = 10;
    private static final String[][] PRICE_RANGES = {{"0-499", "0", "499"}, {"500-999", "500", "999"}, {"1000-4999", "1000", "4999"}, {"5000-50000", "5000", "50000"}};
    private static final String[][] DISCOUNTS = {{"10", "10% and above"}, {"30", "30% and above"}, {"50", "50% and above"}};

    private final StandInServer s;
    private final Data d;

    CatalogApi(StandInServer s) {
        this.s = s;
        this.d = s.data;
    }

    void register() {
        s.on("api/category/products", this::categoryProducts);
        s.on("api/brand/products", this::categoryProducts);
        s.on("api/search/products", this::search);
        s.on("api/search/categories", r -> obj("status", "success", "hcategory", hcategory(r, matches(r.p("q")))));
        s.on("api/category/filters", r -> obj("status", "success", "hcategory", hcategory(r, listed(r, filtered(r, d.products)))));
        s.on("api/category/tree", this::tree);
        s.on("api/search/suggest", this::suggest);
        s.on("api/search/trending", r -> obj("status", "success", "response", obj("objects", trending(r))));
        s.on("api/search/notfound", r -> obj("status", "success", "response", obj("block_title", "Trending searches", "objects", trending(r))));
        s.on("api/page/products", this::getPage);
        s.on("api/merchant/products", this::getPage);
        s.on("api/product/similar", this::similar);
        // The response is the product_options object itself (PLPNetworkUtils.getProductVariant reads its keys as option ids).
        s.on("api/product/variants", r -> obj("status", "success", "response", options(product(r))));
        s.on("api/product/info", this::productInfo);
        s.on("api/product/details", this::productDetails);
        s.on("api/product/features", this::features);
        s.on("api/product/reviews", this::reviews);
        s.on("api/product/emi", this::emi);
        s.on("api/product/merchant", this::merchant);
        s.on("api/product/sellers", this::sellers);
        s.on("api/merchant/details", this::merchantDetails);
        s.on("api/pincode/delivery", this::delivery);
        s.on("api/product/sibling", this::sibling);
        s.on("api/product/colorvariant", this::colorVariant);
        s.on("api/product/sizechart", this::sizeChart);
        s.on("api/product/videos", r -> obj("status", "success", "response", arr()));
        s.on("api/product/cod", this::cod);
        s.on("api/product/shipping", this::shipping);
        s.on("api/recommendation/boxes", this::recommendation);
        s.on("api/recommendation/widget", this::recommendation);
        s.on("api/recommendation/featured", this::featured);
        s.on("api/recommendation/alsoviewed", this::alsoViewed);
        s.on("api/recommendation/trending", this::trendingProducts);
        s.on("api/ads/products", this::ads);
        s.on("api/offers/products", this::bellOffers);
        s.on("api/offers/salesbooster", this::bellOffers);
        s.on("api/offers/promotions", this::promotions);
        s.on("api/offers/cluesbucks", this::appliedCb);
        s.on("api/getlikes/info", this::likesInfo);
        s.on("api/getlikes/invite", this::likesInvite);
        s.on("api/getlikes/likers", this::likers);
        s.on("api/getlikes/discount", this::like);
    }

    // ---------------------------------------------------------------- lists

    private Map<String, Object> product(Req r) {
        String id = r.p("product_id", r.p("pid", r.p("product_ids", r.p("product_id_string"))));
        if (id.contains(",")) id = id.substring(0, id.indexOf(','));
        Map<String, Object> p = d.product(id);
        return p != null ? p : obj("product_id", id, "options", arr());
    }

    /**
     * Products after the filters of the query: cid/hcat_id (category; 0, -1 or no number mean none), br[] (brand id),
     * brand[] (brand name, as a tapped mid filter sends it), fq[] (price), df[] (discount).
     */
    private List<Map<String, Object>> filtered(Req r, List<Map<String, Object>> in) {
        return filtered(r, in, "");
    }

    /** As filtered(r, in), leaving out the facet named by skip (a facet's own counts ignore its own choices). */
    private List<Map<String, Object>> filtered(Req r, List<Map<String, Object>> in, String skip) {
        List<String> brands = r.all("br[]"), brandNames = r.all("brand[]"), prices = r.all("fq[]"), discounts = r.all("df[]");
        if (skip.equals("br[]")) brands = brandNames = new ArrayList<>();
        if (skip.equals("fq[]")) prices = new ArrayList<>();
        if (skip.equals("df[]")) discounts = new ArrayList<>();
        String cid = r.p("hcat_id", r.query.getOrDefault("cid", ""));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : in) {
            if (cid.matches("[1-9]\\d*") && !d.inCategory(p, cid)) continue;
            if (!brands.isEmpty() && !brands.contains(str(p.get("brand_id")))) continue;
            if (!brandNames.isEmpty() && !brandNames.contains(str(p.get("brand")))) continue;
            if (!prices.isEmpty() && prices.stream().noneMatch(f -> inRange(p, f))) continue;
            if (!discounts.isEmpty() && discounts.stream().noneMatch(f -> Data.discount(p) >= num(f))) continue;
            if ("1".equals(r.query.get("product_amount_available[]")) && num(p.get("stock")) <= 0) continue;
            out.add(p);
        }
        return out;
    }

    private static boolean inRange(Map<String, Object> p, String range) {
        String[] lh = range.split("-");
        double price = num(p.get("price"));
        return lh.length == 2 && price >= num(lh[0]) && price <= num(lh[1]);
    }

    private static void sort(Req r, List<Map<String, Object>> l) {
        String by = r.p("sort_by");
        boolean desc = "desc".equalsIgnoreCase(r.p("sort_order"));
        Comparator<Map<String, Object>> c;
        switch (by) {
            case "sort_price": c = Comparator.comparingDouble(p -> num(p.get("price"))); break;
            case "discount_percentage": c = Comparator.comparingInt(Data::discount); break;
            case "newarrivals": c = Comparator.comparingDouble(p -> num(p.get("created"))); break;
            case "popularity": c = Comparator.comparingDouble(p -> num(p.get("average_rating"))); break;
            default: return;
        }
        l.sort(desc ? c.reversed() : c);
    }

    /** Page N (from 1) of the list, as list items. */
    private List<Object> page(Req r, List<Map<String, Object>> l) {
        int page = Math.max(1, (int) num(r.p("page", "1")));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(l.size(), page * PAGE_SIZE); i++) out.add(d.listItem(r.base, l.get(i)));
        return out;
    }

    /**
     * filters {brand:[...], price:[...], discount_percentage:[...]}: every value of the unfiltered list, each counted
     * over the list filtered by the other facets' choices (so the counts follow the selection).
     */
    private Map<String, Object> filters(Req r, List<Map<String, Object>> all) {
        Map<String, Object> brands = new LinkedHashMap<>();
        List<String> chosenBrands = r.all("br[]");
        for (Map<String, Object> p : all) {
            String id = str(p.get("brand_id"));
            brands.computeIfAbsent(id, k -> obj("brand_id", id, "brand_name", p.get("brand"), "count", 0, "is_selected", chosenBrands.contains(id)));
        }
        for (Map<String, Object> p : filtered(r, all, "br[]")) {
            Map<String, Object> b = map(brands.get(str(p.get("brand_id"))));
            b.put("count", (int) num(b.get("count")) + 1);
        }
        List<Object> prices = new ArrayList<>();
        List<Map<String, Object>> byPrice = filtered(r, all, "fq[]"), byDiscount = filtered(r, all, "df[]");
        for (String[] pr : PRICE_RANGES) {
            long n = byPrice.stream().filter(p -> inRange(p, pr[0])).count();
            if (all.stream().anyMatch(p -> inRange(p, pr[0]))) prices.add(obj("id", pr[0], "name", "Rs. " + pr[1] + " - Rs. " + pr[2], "count", n, "is_selected", r.all("fq[]").contains(pr[0])));
        }
        List<Object> discounts = new ArrayList<>();
        for (String[] df : DISCOUNTS) {
            long n = byDiscount.stream().filter(p -> Data.discount(p) >= num(df[0])).count();
            if (all.stream().anyMatch(p -> Data.discount(p) >= num(df[0]))) discounts.add(obj("id", df[0], "name", df[1], "count", n, "is_selected", r.all("df[]").contains(df[0])));
        }
        return obj("brand", new ArrayList<>(brands.values()), "price", prices, "discount_percentage", discounts);
    }

    private static Map<String, Object> filterLabels() {
        return obj("brand", "Brand", "price", "Price", "discount_percentage", "Discount");
    }

    /** The category product list (also brand lists): {status, breadcrumb, Type, object_id, response{...}, metadata}. */
    private Object categoryProducts(Req r) {
        String catId = r.p("cat_id");
        if (catId.isEmpty() && r.has("seo_name") && d.categoryBySeo(r.p("seo_name")) != null) catId = str(d.categoryBySeo(r.p("seo_name")).get("id"));
        String brandId = r.p("brand_id");
        List<Map<String, Object>> base = new ArrayList<>();
        for (Map<String, Object> p : d.products) {
            if (!catId.isEmpty() && !d.inCategory(p, catId)) continue;
            if (!brandId.isEmpty() && !brandId.equals(str(p.get("brand_id")))) continue;
            base.add(p);
        }
        List<Map<String, Object>> l = filtered(r, base);
        sort(r, l);
        Map<String, Object> cat = d.categoryById.get(catId);
        StringBuilder crumb = new StringBuilder();
        for (Map<String, Object> c : d.categoryPath(catId)) crumb.append(crumb.length() == 0 ? "" : " > ").append(c.get("name"));
        List<Object> shopBy = new ArrayList<>();
        if (cat != null) for (Object ch : list(cat.get("children"))) shopBy.add(d.categoryItem(r.base, map(ch)));
        // A category with sub-categories but no products yet answers with its sub-categories (metacategories).
        if (base.isEmpty() && !shopBy.isEmpty()) {
            return obj("status", "success", "breadcrumb", crumb.toString(), "Type", "C", "object_id", catId, "response", shopBy,
                    "metadata", obj("category", cat.get("name"), "is_deal_category", "0"), "website_link", r.base + cat.get("seo_name") + ".html");
        }
        return obj("status", "success", "breadcrumb", crumb.toString(), "Type", "C", "object_id", catId, "cat_type", "",
                "response", obj("products_count", String.valueOf(l.size()), "items_per_page", String.valueOf(PAGE_SIZE),
                        "products", page(r, l), "filters", filters(r, base), "filterLabels", filterLabels(),
                        "digital_tracking_data", obj(), "banners", arr(), "hcategory", "0", "show_similar", "1",
                        "shop_by_category", shopBy, "midFilters", midFilters(base)),
                "metadata", obj("category", cat == null ? (brandId.isEmpty() ? "" : brandName(brandId)) : cat.get("name"), "is_deal_category", "0"),
                "website_link", r.base + (cat == null ? "" : cat.get("seo_name") + ".html"), "is_c1x_enabled", "0");
    }

    /** midFilters {brand: [{id, name}]}: the brands of the unfiltered list, when there are several to pick from. */
    private static Map<String, Object> midFilters(List<Map<String, Object>> base) {
        Map<String, Object> brands = new LinkedHashMap<>();
        for (Map<String, Object> p : base) brands.putIfAbsent(str(p.get("brand_id")), obj("id", str(p.get("brand_id")), "name", p.get("brand")));
        return brands.size() > 1 ? obj("brand", new ArrayList<>(brands.values())) : obj();
    }

    private String brandName(String id) {
        for (Object o : d.section("brands")) if (str(map(o).get("brand_id")).equals(id)) return str(map(o).get("brand_name"));
        return "";
    }

    /** Products whose name, brand or category names hold every word of the query. */
    private List<Map<String, Object>> matches(String q) {
        // Words are split at spaces and hyphens, so a trending entry's seo name ("running-shoes") finds its products, and at '+'
        // as a search server splits a query ("stride+walking+shoes").
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("[\\s+-]+");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : d.products) {
            StringBuilder text = new StringBuilder(str(p.get("product")) + " " + p.get("brand"));
            for (Map<String, Object> c : d.categoryPath(str(p.get("category_id")))) text.append(' ').append(c.get("name"));
            String t = text.toString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                String stem = w.endsWith("s") && w.length() > 3 ? w.substring(0, w.length() - 1) : w;
                if (!t.contains(stem)) all = false;
            }
            if (all) out.add(p);
        }
        return out;
    }

    /** Search: the fields sit at the top level (PLPParsers.getSearchAPIBean). */
    private Object search(Req r) {
        List<Map<String, Object>> base = matches(r.p("q"));
        List<Map<String, Object>> l = filtered(r, base);
        sort(r, l);
        String inferCat = "", inferName = "";
        if (!base.isEmpty()) {
            Map<String, Object> leaf = d.categoryById.get(str(base.get(0).get("category_id")));
            inferCat = str(leaf.get("id"));
            inferName = str(leaf.get("name"));
        }
        Map<String, Object> categoryTree = new LinkedHashMap<>();
        for (Map<String, Object> p : base) {
            Map<String, Object> leaf = d.categoryById.get(str(p.get("category_id")));
            categoryTree.put(str(leaf.get("id")), obj("cat_id", str(leaf.get("id")), "cat_name", leaf.get("name"), "count",
                    base.stream().filter(x -> str(x.get("category_id")).equals(str(leaf.get("id")))).count()));
        }
        // Shop by category: the leaf categories of the results, when there is more than one to choose from.
        List<Object> shopBy = new ArrayList<>();
        if (categoryTree.size() > 1) for (String id : categoryTree.keySet()) shopBy.add(d.categoryItem(r.base, d.categoryById.get(id)));
        return obj("status", "success", "products_count", String.valueOf(l.size()), "items_per_page", String.valueOf(PAGE_SIZE),
                "products", page(r, l), "filters", filters(r, base), "filterLabels", filterLabels(), "shop_by_category", shopBy,
                "category", categoryTree.isEmpty() ? obj() : obj("category", new ArrayList<>(categoryTree.values())),
                "spellcorrected_query", "", "is_spellcorrected", "0", "initial_query", r.p("q"),
                "infercat_id", inferCat.isEmpty() ? 0 : Integer.parseInt(inferCat), "infercatname", inferName,
                "searchVersion", "1", "hcategory", "0");
    }

    /** The category tree of a result list with counts, as the filter screen reads it (HcategoryParser). */
    private List<Object> hcategory(Req r, List<Map<String, Object>> l) {
        return treeOf(d.section("categories"), l);
    }

    /** response[] {category_id, category, seo_path, parent_id, count, subcategory[]} over the products of the given list query. */
    private Object tree(Req r) {
        List<Map<String, Object>> l = r.has("q") ? matches(r.p("q")) : filtered(r, d.products);
        return obj("status", "success", "response", treeOf(d.section("categories"), listed(r, l)));
    }

    /** The products of the list that the category screens ask about: cat_id (-1: all) or seo_name of a category. */
    private List<Map<String, Object>> listed(Req r, List<Map<String, Object>> l) {
        String cat = r.p("cat_id");
        if (cat.isEmpty() && d.categoryBySeo(r.p("seo_name")) != null) cat = str(d.categoryBySeo(r.p("seo_name")).get("id"));
        String c = cat;
        if (!c.isEmpty() && !"-1".equals(c)) l.removeIf(p -> !d.inCategory(p, c));
        return l;
    }

    private List<Object> treeOf(List<Object> cats, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Object o : cats) {
            Map<String, Object> c = map(o);
            long n = l.stream().filter(p -> d.inCategory(p, str(c.get("id")))).count();
            if (n == 0) continue;
            out.add(obj("category_id", str(c.get("id")), "category", c.get("name"), "seo_path", c.get("seo_name"),
                    "parent_id", str(c.get("parent_id")), "count", n, "subcategory", treeOf(list(c.get("children")), l)));
        }
        return out;
    }

    /** [{id, value, label}]: matching product names first, then categories. */
    private Object suggest(Req r) {
        String term = r.p("term").toLowerCase(Locale.ROOT).trim();
        List<Object> out = new ArrayList<>();
        if (term.isEmpty()) return out;
        for (Map<String, Object> c : d.categoryById.values()) {
            if (str(c.get("name")).toLowerCase(Locale.ROOT).contains(term)) {
                out.add(obj("id", str(c.get("id")), "value", str(c.get("name")).toLowerCase(Locale.ROOT), "label", c.get("name")));
            }
        }
        for (Map<String, Object> p : matches(term)) {
            if (out.size() >= 8) break;
            out.add(obj("id", "", "value", str(p.get("product")).toLowerCase(Locale.ROOT), "label", p.get("product")));
        }
        return out;
    }

    private List<Object> trending(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object t : d.section("trending")) {
            List<Map<String, Object>> m = matches(str(t));
            out.add(obj("name", t, "seo_name", Data.slug(str(t)),
                    "image_url", m.isEmpty() ? "" : Data.image(r.base, "p", m.get(0).get("product_id"), 1)));
        }
        return out;
    }

    /** A "page" (campaign or seller store) product list: getpage shape. */
    private Object getPage(Req r) {
        List<Map<String, Object>> base = new ArrayList<>();
        String title;
        String seo = r.p("seo_name");
        if (r.has("company_id")) {
            for (Map<String, Object> p : d.products) if (str(p.get("company_id")).equals(r.p("company_id"))) base.add(p);
            Map<String, Object> seller = d.seller(r.p("company_id"));
            title = seller == null ? "Store" : str(seller.get("company"));
        } else if (d.categoryBySeo(seo) != null) {
            Map<String, Object> c = d.categoryBySeo(seo);
            for (Map<String, Object> p : d.products) if (d.inCategory(p, str(c.get("id")))) base.add(p);
            title = str(c.get("name"));
        } else {
            // Any other page is the deals page: everything at 40% off or more.
            for (Map<String, Object> p : d.products) if (Data.discount(p) >= 40) base.add(p);
            title = "Deals";
        }
        List<Map<String, Object>> l = filtered(r, base);
        sort(r, l);
        return obj("status", "success", "breadcrumb", title, "Type", "A", "object_id", seo, "banners", arr(),
                "response", obj("products_count", String.valueOf(l.size()), "items_per_page", String.valueOf(PAGE_SIZE),
                        "products", page(r, l), "filters", filters(r, base), "filterLabels", filterLabels(),
                        "page_id", seo, "page_title", title, "page_type", "A", "category_id", "", "hcategory", "0"),
                "deal_type", "", "is_deal", false, "campaign_url", "", "website_link", r.base + seo);
    }

    private Object similar(Req r) {
        Map<String, Object> p = product(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : d.products) {
            if (q != p && str(q.get("category_id")).equals(str(p.get("category_id")))) out.add(d.listItem(r.base, q));
        }
        if (out.isEmpty()) {
            for (Map<String, Object> q : d.products) if (q != p && d.inCategory(q, str(d.categoryById.get(str(p.get("category_id"))).get("parent_id")))) out.add(d.listItem(r.base, q));
        }
        return obj("status", "success", "breadcrumb", "Similar products", "response", obj("thumbnail", Data.image(r.base, "p", p.get("product_id"), 1),
                "show_similar", "0", "products_count", String.valueOf(out.size()), "products", out));
    }

    // ---------------------------------------------------------------- product page

    /** product_options: {<option id>: {option_id, option_name, option_type, variants{<id>:{...}}}, posible_combinations{...}}. */
    private Map<String, Object> options(Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> opts = list(p.get("options"));
        int stock = (int) num(p.get("stock"));
        for (Object o : opts) {
            Map<String, Object> opt = map(o);
            Map<String, Object> variants = new LinkedHashMap<>();
            for (Object v : list(opt.get("variants"))) {
                Map<String, Object> vv = map(v);
                variants.put(str(vv.get("variant_id")), obj("variant_id", str(vv.get("variant_id")), "option_id", str(opt.get("option_id")),
                        "variant_name", vv.get("variant_name"), "amount", String.valueOf(stock), "is_selected", 0));
                // Only colours have a swatch; the app draws the others as named chips.
                if (vv.get("hex_code") != null) map(variants.get(str(vv.get("variant_id")))).put("hex_code", str(vv.get("hex_code")));
            }
            out.put(str(opt.get("option_id")), obj("option_id", str(opt.get("option_id")), "option_name", opt.get("option_name"),
                    "option_type", opt.get("option_type"), "inventory", "Y", "option_text", "Select " + opt.get("option_name"),
                    "show_size_chart", "Size".equals(opt.get("option_name")) ? 1 : 0, "show_color_pallet", "C".equals(opt.get("option_type")) ? 1 : 0,
                    "variants", variants));
        }
        if (!opts.isEmpty()) {
            // Every pairing of the first option's variants with the others' first variant is in stock.
            Map<String, Object> combos = new LinkedHashMap<>();
            int i = 0;
            for (Object v : list(map(opts.get(0)).get("variants"))) {
                StringBuilder comb = new StringBuilder(map(opts.get(0)).get("option_id") + "_" + map(v).get("variant_id"));
                for (int k = 1; k < opts.size(); k++) {
                    Map<String, Object> first = map(list(map(opts.get(k)).get("variants")).get(0));
                    comb.append('_').append(map(opts.get(k)).get("option_id")).append('_').append(first.get("variant_id"));
                }
                combos.put(String.valueOf(i++), obj("combination", comb.toString(), "amount", String.valueOf(stock), "combination_hash", Integer.toHexString(comb.toString().hashCode())));
            }
            out.put("posible_combinations", combos);
        }
        return out;
    }

    /**
     * A product without options offers its quantity as the one option (option id "Quantity", variant id = the count):
     * the product page sends Add to cart only once an option is chosen.
     */
    private Map<String, Object> quantityOption(Map<String, Object> p) {
        Map<String, Object> variants = new LinkedHashMap<>();
        int stock = (int) num(p.get("stock"));
        for (int q = 1; q <= Math.min(stock, CartApi.MAX_QTY); q++) {
            variants.put(String.valueOf(q), obj("variant_id", String.valueOf(q), "option_id", "Quantity", "variant_name", String.valueOf(q),
                    "amount", String.valueOf(stock), "is_selected", 0));
        }
        return obj("Quantity", obj("option_id", "Quantity", "option_name", "Quantity", "option_type", "S", "inventory", "N",
                "option_text", "Select Quantity", "show_size_chart", 0, "show_color_pallet", 0, "variants", variants));
    }

    private List<Object> reviewList(Map<String, Object> p) {
        List<Object> l = new ArrayList<>(list(p.get("reviews")));
        l.addAll(s.state.addedReviews.getOrDefault(str(p.get("product_id")), new ArrayList<>()));
        return l;
    }

    private double averageRating(Map<String, Object> p) {
        List<Object> l = reviewList(p);
        if (s.state.addedReviews.getOrDefault(str(p.get("product_id")), new ArrayList<>()).isEmpty()) return num(p.get("average_rating"));
        double sum = 0;
        for (Object o : l) sum += num(map(o).get("rating"));
        return Math.round(sum * 10 / l.size()) / 10.0;
    }

    /** The product object of the product page (PDPParsers.getProductInfo). */
    private Map<String, Object> productObject(Req r, Map<String, Object> p) {
        String pid = str(p.get("product_id"));
        List<Object> extra = new ArrayList<>();
        for (int i = 2; i <= (int) num(p.get("images")); i++) {
            extra.add(obj("640X1", Data.image(r.base, "p", pid, i), "320X1", Data.image(r.base, "p", pid, i)));
        }
        List<Object> catIds = new ArrayList<>();
        for (Map<String, Object> c : d.categoryPath(str(p.get("category_id")))) catIds.add(str(c.get("id")));
        List<Object> legal = arr(obj("label", "Brand", "value", p.get("brand")), obj("label", "Country of origin", "value", "India"));
        Map<String, Object> seller = d.seller(str(p.get("company_id")));
        return obj("product_id", pid, "product", p.get("product"), "price", str(p.get("price")), "list_price", str(p.get("list_price")),
                "third_price", str(p.get("price")), "retail_price", str(p.get("list_price")), "amount", str(p.get("stock")),
                "image_path", Data.image(r.base, "p", pid, 1), "image_path_custom_640", Data.image(r.base, "p", pid, 1),
                "image_path_custom", Data.image(r.base, "p", pid, 1), "extra_images", extra,
                "short_description", p.get("description"), "full_description", "<p>" + p.get("description") + "</p>",
                "is_cod", Boolean.TRUE.equals(p.get("is_cod")) ? "Y" : "N", "free_shipping", Boolean.TRUE.equals(p.get("free_shipping")) ? "Y" : "N",
                "is_returnable", Boolean.TRUE.equals(p.get("is_returnable")) ? "Y" : "N",
                "average_rating", String.valueOf(averageRating(p)), "total_ratings", reviewList(p).size(), "total_reviews", reviewList(p).size(),
                "product_options", list(p.get("options")).isEmpty() ? quantityOption(p) : options(p), "is_master", "0", "master_id", pid, "min_qty", "1", "qty_step", "1", "promotion_id", "",
                "badges_info", arr(), "legal_info", legal, "bulk_discount", CartApi.bulkTiers(p), "product_status", num(p.get("stock")) > 0 ? "A" : "O",
                "enable_buy_now", num(p.get("stock")) > 0 ? "1" : "0", "show_size_chart", list(p.get("options")).stream().anyMatch(o -> "Size".equals(map(o).get("option_name"))) ? "1" : "0",
                "category_ids", catIds, "meta_category", catIds.isEmpty() ? "" : catIds.get(0), "seo_name", p.get("seo_name"),
                "company_id", str(p.get("company_id")), "company", seller == null ? "" : seller.get("company"),
                "brand", p.get("brand"), "brand_id", str(p.get("brand_id")), "product_zone", "", "shipping_freight", 0,
                "website_link", r.base + p.get("seo_name") + ".html",
                "social_share_msg", "Have a look at " + p.get("product") + " on the store", "popularity_score", num(p.get("average_rating")) / 5,
                "sales_booster", p.get("sales_booster") != null ? "1" : "0", "is_mfc_product", num(p.get("stock")) > 0 ? "1" : "0", "is_c1x_enabled", "0", "sibling_features_info", siblingFeatures(p),
                "vmart_size_chart", "1".equals(showSizeChart(p)) ? obj("mobile_image_url", "img/sizechart/" + pid + "_1.png") : obj());
    }

    /** Products of the same brand and leaf category are one family: the "Model" feature picks one of them. */
    private List<Map<String, Object>> family(Map<String, Object> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> q : d.products) {
            if (str(q.get("brand_id")).equals(str(p.get("brand_id"))) && str(q.get("category_id")).equals(str(p.get("category_id")))) l.add(q);
        }
        return l;
    }

    private List<Object> siblingFeatures(Map<String, Object> p) {
        List<Map<String, Object>> fam = family(p);
        if (fam.size() < 2) return arr();
        List<Object> variants = new ArrayList<>();
        for (Map<String, Object> q : fam) {
            variants.add(obj("id", str(q.get("product_id")), "label", q.get("product"), "is_selected", q == p ? 1 : 0));
        }
        return arr(obj("feature_id", "model", "label", "Model", "type", "S", "variants", variants));
    }

    /** option_set "model:<product id>" names the family member chosen; it must be of the product's family. */
    private Object sibling(Req r) {
        String[] set = r.p("option_set").split(":");
        Map<String, Object> p = d.product(r.p("product_id"));
        Map<String, Object> q = set.length == 2 ? d.product(set[1]) : null;
        if (p == null || q == null || !family(p).contains(q)) return obj("status", "0", "message", "No such variant");
        return obj("status", "1", "data", obj("product_id", str(q.get("product_id"))));
    }

    private static String showSizeChart(Map<String, Object> p) {
        return list(p.get("options")).stream().anyMatch(o -> "Size".equals(map(o).get("option_name"))) ? "1" : "0";
    }

    private List<Object> breadcrumbLinks(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : d.categoryPath(str(p.get("category_id")))) {
            out.add(obj("cat_id", str(c.get("id")), "seo_name", c.get("seo_name"), "name", c.get("name")));
        }
        return out;
    }

    private Object productInfo(Req r) {
        Map<String, Object> p = d.product(r.p("product_id"));
        if (p == null) return obj("status", "fail", "message", "Product not found", "response", obj());
        StringBuilder crumb = new StringBuilder();
        for (Map<String, Object> c : d.categoryPath(str(p.get("category_id")))) crumb.append(crumb.length() == 0 ? "" : " > ").append(c.get("name"));
        return obj("status", "success", "object_id", str(p.get("product_id")),
                "response", obj("product_info", productObject(r, p), "breadcrumb_links", breadcrumbLinks(p), "breadcrumb", crumb.toString(),
                        "canonical_seo_name", p.get("seo_name"), "object_id", str(p.get("product_id")),
                        "shipping_text_show", "1", "shipping_text", Boolean.TRUE.equals(p.get("free_shipping")) ? "Free delivery" : "Delivery charges apply",
                        "delivery_days", "3-6", "returnable_replaceable_days", Boolean.TRUE.equals(p.get("is_returnable")) ? 10 : 0,
                        "show_invite_button", p.get("get_likes") != null ? 1 : 0, "promotion_text", arr()));
    }

    /** GET_PRODUCTS_INFO: one or more ids (product_id may be a comma list); response is the product object, or a list for several. */
    private Object productDetails(Req r) {
        String ids = r.p("product_id", r.p("product_ids"));
        List<Object> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> p = d.product(id.trim());
            if (p != null) out.add(productObject(r, p));
        }
        if (out.isEmpty()) return obj("status", "fail", "message", "Product not found");
        return obj("status", "200", "message", "success", "response", out.size() == 1 ? out.get(0) : out);
    }

    /** {status:"1", data:[{group_description, feature_description, is_key, variant[{final_value}]}]}: flat rows, which the app's KeyFeatureParser groups. */
    private Object features(Req r) {
        Map<String, Object> p = product(r);
        List<Object> spec = new ArrayList<>();
        spec.add(obj("group_description", "General", "feature_description", "Brand", "is_key", "Y", "variant", arr(obj("final_value", p.get("brand")))));
        for (Map.Entry<String, Object> e : map(p.get("features")).entrySet()) {
            spec.add(obj("group_description", "Specifications", "feature_description", e.getKey(), "is_key", "Y", "variant", arr(obj("final_value", e.getValue()))));
        }
        spec.add(obj("group_description", "General", "feature_description", "Description", "is_key", "N", "variant", arr(obj("final_value", p.get("description")))));
        return obj("status", "1", "data", spec);
    }

    /** {message:"success", data{all_reviews[], average_rating, total_ratings, total_reviews, detail_rating{5..1}}}, newest first, 10 a page. */
    private Object reviews(Req r) {
        Map<String, Object> p = product(r);
        List<Object> all = reviewList(p);
        all.sort((a, b) -> Double.compare(num(map(b).get("timestamp")), num(map(a).get("timestamp"))));
        int filter = (int) num(r.p("filter", "0"));
        Map<String, Object> detail = obj("5", 0, "4", 0, "3", 0, "2", 0, "1", 0);
        List<Object> shown = new ArrayList<>();
        int i = 0;
        for (Object o : all) {
            Map<String, Object> rv = map(o);
            String star = str((long) num(rv.get("rating")));
            detail.put(star, (int) num(detail.get(star)) + 1);
            if (filter != 0 && (int) num(rv.get("rating")) != filter) continue;
            shown.add(obj("post_id", str(p.get("product_id")) + "-" + (i), "thread_id", str(p.get("product_id")), "name", rv.get("name"),
                    "timestamp", str(rv.get("timestamp")), "message", rv.get("message"), "rating_value", str((long) num(rv.get("rating"))),
                    "is_certified_buyer", "1", "useful", "0", "status", "A", "user_id", str(rv.get("user_id"))));
            i++;
        }
        int page = Math.max(1, (int) num(r.p("page", "1")));
        List<Object> pageItems = shown.subList(Math.min(shown.size(), (page - 1) * 10), Math.min(shown.size(), page * 10));
        return obj("status", "200", "message", "success", "data", obj("all_reviews", new ArrayList<>(pageItems), "useful_review", arr(), "rated_review", arr(),
                "detail_rating", detail, "average_rating", String.valueOf(averageRating(p)), "total_ratings", all.size(), "total_reviews", all.size()));
    }

    /** EMI plans of each bank for the amount: monthly instalment = amount * (1 + rate * months / 1200) / months. */
    private Object emi(Req r) {
        double total = num(r.p("carttotal"));
        if (total <= 0) total = num(product(r).get("price"));
        List<Object> banks = new ArrayList<>();
        int optionId = 400;
        for (Object b : d.section("banks")) {
            Map<String, Object> bank = map(b);
            List<Object> plans = new ArrayList<>();
            String bankOption = String.valueOf(optionId);
            for (int months : new int[]{3, 6, 9, 12}) {
                double rate = 12 + months / 3.0;
                long monthly = (long) Math.ceil(total * (1 + rate * months / 1200) / months);
                plans.add(obj("payment_option_id", String.valueOf(optionId++), "tenure", String.valueOf(months),
                        "installment", String.valueOf(monthly), "interest_rate", String.valueOf(rate), "total_cost", String.valueOf(monthly * months)));
            }
            banks.add(obj("payment_option_id", bankOption, "bank_name", bank.get("bank_name"), "tenures", plans));
        }
        return obj("status", "success", "response", arr(obj("emi_min_amount", str(d.config().get("emi_min_amount")),
                "product_price", String.valueOf((long) total), "emi_options", banks)));
    }

    private Map<String, Object> sellerObject(Req r, Map<String, Object> seller) {
        return obj("company_id", str(seller.get("company_id")), "company_name", seller.get("company"), "company", seller.get("company"),
                "seo_name", Data.slug(str(seller.get("company"))), "icon_url", Data.image(r.base, "m", seller.get("company_id"), 1),
                "merchant_logo_url", Data.image(r.base, "m", seller.get("company_id"), 1), "is_trm_merchant", num(seller.get("rating")) >= 4.2,
                "merchant_rating", str(seller.get("rating")), "merchant_city", seller.get("city"), "seller_since", seller.get("since"),
                "products_count", d.products.stream().filter(p -> str(p.get("company_id")).equals(str(seller.get("company_id")))).count());
    }

    private long sellerReviews(Map<String, Object> seller) {
        return d.products.stream().filter(p -> str(p.get("company_id")).equals(str(seller.get("company_id"))))
                .mapToLong(p -> reviewList(p).size()).sum();
    }

    /** {status:"success", response{merchant_rating, vendor_info{...}, state{...}, detail_rating{...}}} for the product's seller. */
    private Object merchant(Req r) {
        Map<String, Object> p = product(r);
        Map<String, Object> seller = d.seller(str(p.get("company_id")));
        if (seller == null) return obj("status", "fail", "message", "No seller");
        long reviews = sellerReviews(seller);
        long positive = Math.round(reviews * num(seller.get("rating")) / 5);
        return obj("status", "success", "response", obj("merchant_rating", str(seller.get("rating")), "merchant_total_reviews", reviews,
                "vendor_info", sellerObject(r, seller), "is_neighborhood_merchant", false, "is_neighborhood_product", false, "is_international_merchant", false,
                "state", obj("merchant_state", cityState(str(seller.get("city"))), "merchant_city", seller.get("city")),
                "detail_rating", obj("positive_rating", positive, "neutral_rating", reviews - positive, "negative_rating", 0, "merchant_total_rating", reviews)));
    }

    private String cityState(String city) {
        for (Object o : d.section("stores")) if (str(map(o).get("warehouse_city")).contains(city)) return str(map(o).get("state"));
        return "";
    }

    /** The sellers of this product, cheapest first: its own, and the offers of other sellers in the data file (other_sellers[{company_id, price, stock}]). */
    private Object sellers(Req r) {
        Map<String, Object> p = d.product(r.p("master_id"));
        if (p == null) return obj("status", "fail", "message", "No such product");
        List<Map<String, Object>> same = new ArrayList<>();
        same.add(p);
        for (Object o : list(p.get("other_sellers"))) {
            Map<String, Object> q = new LinkedHashMap<>(p);
            q.putAll(map(o));
            same.add(q);
        }
        same.sort(Comparator.comparingDouble(q -> num(q.get("price"))));
        List<Object> out = new ArrayList<>();
        double maxRating = 0;
        for (Map<String, Object> q : same) {
            Map<String, Object> seller = d.seller(str(q.get("company_id")));
            maxRating = Math.max(maxRating, num(seller.get("rating")));
            out.add(obj("product_id", str(q.get("product_id")), "product", q.get("product"), "seo_name", q.get("seo_name"),
                    "price", (long) num(q.get("price")), "list_price", (long) num(q.get("list_price")), "third_price", (long) num(q.get("price")),
                    "selling_price", (long) num(q.get("price")), "average_rating", num(q.get("average_rating")),
                    "free_shipping", Boolean.TRUE.equals(q.get("free_shipping")), "is_cod", Boolean.TRUE.equals(q.get("is_cod")),
                    "is_trm", num(seller.get("rating")) >= 4.2, "company_id", str(seller.get("company_id")), "company_name", seller.get("company"),
                    "merchant_city", seller.get("city"), "merchant_state", cityState(str(seller.get("city"))), "merchant_rating", str(seller.get("rating")),
                    "merchant_total_reviews", sellerReviews(seller), "merchant_total_rating", sellerReviews(seller), "amount", str(q.get("stock")),
                    "shipping_freight", 0));
        }
        return obj("status", "success", "response", obj("master_seo_name", p.get("seo_name"), "min_selling_price", (long) num(same.get(0).get("price")),
                "max_rating", (int) Math.round(maxRating), "total_sellers", out.size(), "products", out));
    }

    private Object merchantDetails(Req r) {
        Map<String, Object> seller = d.seller(r.p("company_id"));
        if (seller == null) return obj("status", "fail", "message", "No such seller");
        Map<String, Object> out = sellerObject(r, seller);
        out.put("merchant_total_reviews", sellerReviews(seller));
        return obj("status", "success", "response", out);
    }

    /** Delivery to a pincode: dates from today plus the pincode's days, unknown pincodes are not served. */
    private Object delivery(Req r) {
        Map<String, Object> pin = d.pincode(r.p("pincode"));
        Map<String, Object> p = product(r);
        if (pin == null) {
            return obj("status", "success", "response", obj("pincode", r.p("pincode"), "is_serviceable", 0, "pin_result_value", 0,
                    "pin_result_text", "Sorry, we do not deliver to this pincode yet", "f_date", "", "s_date", "", "is_deal", false));
        }
        int days = (int) num(pin.get("days"));
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH);
        boolean cod = Boolean.TRUE.equals(pin.get("cod")) && Boolean.TRUE.equals(p.get("is_cod"));
        return obj("status", "success", "response", obj("pincode", pin.get("pincode"), "city", pin.get("city"), "zone", pin.get("zone"),
                "is_serviceable", 1, "pin_result_value", cod ? 3 : 4, "pin_result_text", "Delivery to " + pin.get("city") + (cod ? ", cash on delivery available" : ""),
                "f_date", today.plusDays(days).format(f), "s_date", today.plusDays(days + 2L).format(f), "is_cod", cod ? 1 : 0, "is_deal", false));
    }

    private Object colorVariant(Req r) {
        Map<String, Object> p = product(r);
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, (int) num(p.get("images"))); i++) {
            String img = r.base + "img/p/" + str(p.get("product_id")) + "-" + r.p("variant_id") + "_" + i + ".png";
            images.add(obj("main_image_640", img, "main_image", img));
        }
        return obj("status", 1, "data", obj("images", images));
    }

    private Object sizeChart(Req r) {
        Map<String, Object> p = product(r);
        boolean shoes = list(p.get("options")).stream().anyMatch(o -> "502".equals(str(map(o).get("option_id"))));
        List<Object> rows = new ArrayList<>();
        if (shoes) {
            rows.add(arr("UK", "Foot length (cm)"));
            rows.add(arr("7", "25.4"));
            rows.add(arr("8", "26.2"));
            rows.add(arr("9", "27.1"));
            rows.add(arr("10", "27.9"));
        } else {
            rows.add(arr("Size", "Chest (in)", "Length (in)"));
            rows.add(arr("S", "36", "27"));
            rows.add(arr("M", "38", "28"));
            rows.add(arr("L", "40", "29"));
            rows.add(arr("XL", "42", "30"));
        }
        return obj("status", 1, "data", obj("result", "success", "rows", String.valueOf(rows.size()), "columns", String.valueOf(list(rows.get(0)).size()),
                "image_path", "", "brand", p.get("brand"), "category_id", str(p.get("category_id")), "table_data", rows));
    }

    /** {status:"200", response{products_cod_info[{is_cod, product_id, title}]}} for the products and the pincode. */
    private Object cod(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : r.list("products")) {
            Map<String, Object> it = map(o);
            Map<String, Object> p = d.product(str(it.get("product_id")));
            Map<String, Object> pin = d.pincode(str(it.get("user_pincode")));
            boolean cod = p != null && Boolean.TRUE.equals(p.get("is_cod")) && (pin == null || Boolean.TRUE.equals(pin.get("cod")));
            out.add(obj("product_id", str(it.get("product_id")), "is_cod", cod ? "1" : "0",
                    "title", cod ? "Cash on delivery available" : "Cash on delivery not available"));
        }
        return obj("status", "200", "message", "success", "response", obj("products_cod_info", out));
    }

    /** Shipping charge per product: free at or above the free-shipping amount or for free-shipping products. */
    private Object shipping(Req r) {
        List<Object> out = new ArrayList<>();
        double fee = num(d.config().get("shipping_fee")), freeAbove = num(d.config().get("free_shipping_above"));
        for (Object o : r.list("products")) {
            Map<String, Object> it = map(o);
            Map<String, Object> p = d.product(str(it.get("product_id")));
            if (p == null) continue;
            boolean free = Boolean.TRUE.equals(p.get("free_shipping")) || num(p.get("price")) >= freeAbove;
            long charge = free ? 0 : (long) fee, qty = Math.max(1, (long) num(it.get("qty")));
            out.add(obj("productId", str(p.get("product_id")), "qty", String.valueOf(qty), "userPincode", str(it.get("user_pincode")),
                    "per_product_shipping_amt", charge, "total_shipping_amt", charge * qty));
        }
        return obj("status", "200", "message", "success", "response", obj("products_shipping_info", out));
    }

    // ---------------------------------------------------------------- recommendations, ads, offers

    private Map<String, Object> personalItem(Req r, Map<String, Object> p) {
        return obj("pid", str(p.get("product_id")), "product_id", str(p.get("product_id")), "title", p.get("product"),
                "image_url", Data.image(r.base, "p", p.get("product_id"), 1), "full_image_url", Data.image(r.base, "p", p.get("product_id"), 1),
                "price", str(p.get("list_price")), "sale_price", str(p.get("price")), "second_price", str(p.get("price")),
                "product_rating", str(p.get("average_rating")), "seo_name", p.get("seo_name"), "availability", str(p.get("stock")),
                "product_badge", "0", "badges_info", arr());
    }

    /** Related products: same meta category (ALSO_BOUGHT), best rated (BEST_SELLER), or the given box. */
    private List<Map<String, Object>> related(Req r) {
        Map<String, Object> p = d.product(r.p("pid", r.p("product_id")));
        List<Map<String, Object>> out = new ArrayList<>();
        String meta = p == null ? "" : str(d.categoryPath(str(p.get("category_id"))).get(0).get("id"));
        for (Map<String, Object> q : d.products) {
            if (q == p || num(q.get("stock")) <= 0) continue;
            if (p == null || "BEST_SELLER".equals(r.p("boxType")) || d.inCategory(q, meta)) out.add(q);
        }
        out.sort((a, b) -> Double.compare(num(b.get("average_rating")), num(a.get("average_rating"))));
        return out.subList(0, Math.min(out.size(), (int) num(r.p("proLimit", "8"))));
    }

    private Object recommendation(Req r) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : "1".equals(r.p("cat_type")) ? inCategoryAndPrice(r) : related(r)) data.add(personalItem(r, p));
        String title = "BEST_SELLER".equals(r.p("boxType")) ? "Best sellers" : "Customers also bought";
        return obj("status", 1, "message", "success", "title", title, "abFlag", 0, "data", data);
    }

    /** The out-of-stock widget: pid is a leaf category; in-stock products of its meta category priced from lp to up, best rated first. */
    private List<Map<String, Object>> inCategoryAndPrice(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> path = d.categoryPath(r.p("pid"));
        String meta = path.isEmpty() ? r.p("pid") : str(path.get(0).get("id"));
        for (Map<String, Object> q : d.products) {
            double price = num(q.get("price"));
            if (num(q.get("stock")) > 0 && d.inCategory(q, meta) && price >= num(r.p("lp", "0")) && price <= num(r.p("up", "1000000"))) out.add(q);
        }
        out.sort((a, b) -> Double.compare(num(b.get("average_rating")), num(a.get("average_rating"))));
        return out;
    }

    /** Featured blocks for the product's leaf category: its brand, and each price range below the product's price that has products. */
    private Object featured(Req r) {
        Map<String, Object> p = d.product(r.p("product_id"));
        if (p == null) return obj("status", "fail", "msg", "Product not found");
        String cat = str(p.get("category_id"));
        Map<String, Object> c = d.categoryById.get(cat);
        List<Object> filters = new ArrayList<>();
        List<Map<String, Object>> inCat = new ArrayList<>();
        for (Map<String, Object> q : d.products) if (q != p && d.inCategory(q, cat) && num(q.get("stock")) > 0) inCat.add(q);
        if (inCat.stream().anyMatch(q -> str(q.get("brand_id")).equals(str(p.get("brand_id"))))) {
            filters.add(obj("title", "More from " + p.get("brand"), "filter_param", "br[]", "filter_value", str(p.get("brand_id")), "filter_string", "br[]=" + str(p.get("brand_id"))));
        }
        for (String[] range : PRICE_RANGES) {
            if (num(range[2]) < num(p.get("price")) && inCat.stream().anyMatch(q -> inRange(q, range[0]))) {
                filters.add(obj("title", "Under Rs. " + ((long) num(range[2]) + 1), "filter_param", "fq[]", "filter_value", range[0], "filter_string", "fq[]=" + range[0]));
            }
        }
        return obj("status", "success", "msg", "success", "main_category_id", cat, "main_cateory_name", c == null ? "" : c.get("name"),
                "main_category_seo_path", c == null ? "" : c.get("seo_name"), "filters", filters);
    }

    private Object alsoViewed(Req r) {
        List<Object> data = new ArrayList<>();
        for (String pid : r.p("pid").split(",")) {
            Map<String, Object> p = d.product(pid);
            if (p == null) continue;
            List<Object> items = new ArrayList<>();
            // Others in stock of the same meta category, nearest in price first (the app shows a block of 4 or more).
            String meta = str(d.categoryPath(str(p.get("category_id"))).get(0).get("id"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> q : d.products) if (q != p && num(q.get("stock")) > 0 && d.inCategory(q, meta)) l.add(q);
            l.sort(Comparator.comparingDouble(q -> Math.abs(num(q.get("price")) - num(p.get("price")))));
            for (Map<String, Object> q : l) items.add(personalItem(r, q));
            data.add(obj("id", pid, "alsoviewedarr", items));
        }
        return obj("status", "success", "code", 200, "message", "success", "title", "Customers also viewed", "abFlag", 0, "data", data);
    }

    private Object trendingProducts(Req r) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> l = new ArrayList<>(d.products);
        l.sort((a, b) -> Double.compare(num(b.get("average_rating")), num(a.get("average_rating"))));
        for (Map<String, Object> p : l.subList(0, 8)) {
            Map<String, Object> it = d.listItem(r.base, p);
            Map<String, Object> seller = d.seller(str(p.get("company_id")));
            it.put("company", seller == null ? "" : seller.get("company"));
            it.put("product_id", ((Number) p.get("product_id")).intValue());
            it.put("category_id", ((Number) p.get("category_id")).intValue());
            out.add(it);
        }
        return obj("status", "success", "message", "success", "item_count", out.size(), "response", obj("products", out));
    }

    /** Sponsored tiles: in-stock products of the category, best discount first. */
    private Object ads(Req r) {
        String cat = r.p("category_id");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : d.products) if (num(p.get("stock")) > 0 && (cat.isEmpty() || d.categoryById.get(cat) == null || d.inCategory(p, cat))) l.add(p);
        l.sort((a, b) -> Data.discount(b) - Data.discount(a));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : l.subList(0, Math.min(l.size(), (int) num(r.p("tile", "4"))))) {
            out.add(obj("product", d.listItem(r.base, p), "imp_tracker", r.base + "api/ads/track?product_id=" + p.get("product_id")));
        }
        return obj("status", 200, "message", "success", "response", out);
    }

    /** The bell panel / sales booster: a 10% booster on products in the visitor's cart and wishlist and on the products named (viewed). */
    private Object bellOffers(Req r) {
        String owner = r.owner();
        List<Object> cart = new ArrayList<>(), wish = new ArrayList<>(), visitor = new ArrayList<>();
        long validTill = System.currentTimeMillis() / 1000 + 6 * 3600;
        for (State.Line l : s.state.cart(owner).lines.values()) cart.add(booster(r, d.product(l.productId), validTill));
        for (String pid : s.state.wishlist(owner)) wish.add(booster(r, d.product(pid), validTill));
        for (Object pid : r.list("product_id")) if (d.product(str(pid)) != null) visitor.add(booster(r, d.product(str(pid)), validTill));
        cart.removeIf(o -> o == null);
        wish.removeIf(o -> o == null);
        return obj("status", 200, "message", "success", "response", obj("products", obj("cart", cart, "wishlist", wish, "visitor", visitor)));
    }

    private Map<String, Object> booster(Req r, Map<String, Object> p, long validTill) {
        if (p == null) return null;
        double pct = p.get("sales_booster") != null ? num(p.get("sales_booster")) : 10;
        long off = Math.round(num(p.get("price")) * pct / 100);
        return obj("product_id", str(p.get("product_id")), "valid_till", validTill, "discount_value", off, "discount", off, "percentage_discount_by_value", (long) pct,
                "name", p.get("product"), "image", obj("icon_image_path", Data.image(r.base, "p", p.get("product_id"), 1)),
                "price_after_salesbooster_promotion", (long) num(p.get("price")) - off);
    }

    /** Credits offer on each product: 5% back as credits (CB_OFFER). */
    private Object promotions(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object pid : r.list("product_id")) {
            Map<String, Object> p = d.product(str(pid));
            if (p == null) continue;
            long cb = Math.round(num(p.get("price")) * 0.05);
            Map<String, Object> promotions = obj("CB_OFFER", obj("discount", cb, "cod_discount", cb, "prepaid_discount", cb,
                    "extraPerProductCBCashbackMessage", "Get Rs. " + cb + " back as credits"));
            // Happy hours run through every clock hour for the products that have them.
            Map<String, Object> hh = map(p.get("happy_hours"));
            if (!hh.isEmpty()) {
                java.time.LocalDateTime start = java.time.LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
                java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                promotions.put("IN", obj("HAPPY_HOURS", obj("start_time", start.format(f), "end_time", start.plusMinutes(59).plusSeconds(59).format(f),
                        "cb_value", hh.get("cb_value"), "cb_type_name", hh.get("cb_type_name"), "show_timer", "y")));
            }
            if (p.get("get_likes") != null && r.has("user_id")) {
                promotions.put("GET_LIKE_GET_DISCOUNT", obj("discount", likeDiscount(p, likesOf(r.p("user_id"), str(pid)).size())));
            }
            out.add(obj("product_id", str(pid), "promotions", promotions));
        }
        return obj("status", 200, "message", "success", "response", obj("products", out));
    }

    /** How many credits the user could apply on a price (10%, at most the balance). */
    private Object appliedCb(Req r) {
        Map<String, Object> u = s.state.users.get(r.p("user_id"));
        long balance = u == null ? 0 : (long) num(u.get("cluesbucks"));
        long price = (long) num(r.p("price"));
        long usable = Math.min(balance, price / 10);
        return obj("status", 200, "message", "success", "response", obj("cb_balance_details", obj(
                "non_cb_plus_total", balance, "cb_plus_total", 0,
                "user_cb_applicable_data", obj("user_total_cb_applicable", usable, "non_cb_plus_total_applicable", usable, "cb_plus_total_applicable", 0,
                        "default_msg", "Use up to Rs. " + usable + " credits on this product", "segment_msg", "You have Rs. " + balance + " credits"),
                "user_applicable_configurations", obj("percent", 10, "max_cap", balance,
                        "possible_user_applicable_configurations", obj("LCGT", obj("user_cb_applicable_data", obj("default_msg", "Use up to 20% with VIP Gold", "segment_msg", "VIP Gold")))))));
    }

    // ---------------------------------------------------------------- get likes, get a discount

    /** Likes by "<owner user id>:<product id>": liker user id to the time (s) of the like. */
    private final Map<String, Map<String, Long>> likes = new LinkedHashMap<>();
    /** When each owner first invited friends for a product (s), by "<owner user id>:<product id>". */
    private final Map<String, Long> invites = new LinkedHashMap<>();

    private Map<String, Long> likesOf(String owner, String pid) {
        return likes.computeIfAbsent(owner + ":" + pid, k -> new LinkedHashMap<>());
    }

    /** Discount per like times the likes, at most the rule's maximum. */
    private static long likeDiscount(Map<String, Object> p, int count) {
        Map<String, Object> rule = map(p.get("get_likes"));
        return Math.min(count * (long) num(rule.get("discount_per_like")), (long) num(rule.get("max_discount")));
    }

    /** The owner's like state on a product; show_like_button when a friend (liker_id) looks at the owner's product. */
    private Object likesInfo(Req r) {
        Map<String, Object> p = d.product(r.p("product_id"));
        // A user not logged in (no user_id) sees the offer with no likes.
        if (p == null || p.get("get_likes") == null) return obj("status", "fail", "message", "No like offer for this product");
        Map<String, Object> rule = map(p.get("get_likes"));
        String owner = r.p("user_id"), liker = r.p("liker_id");
        int count = likesOf(owner, str(p.get("product_id"))).size();
        long discount = likeDiscount(p, count);
        Long invited = invites.get(owner + ":" + p.get("product_id"));
        long shareEnd = invited == null ? 0 : invited + (long) num(rule.get("invite_hours")) * 3600;
        long couponEnd = invited == null ? 0 : shareEnd + (long) num(rule.get("coupon_hours")) * 3600;
        return obj("status", "success", "message", "success", "response", obj("like_count", count, "rule_id", "GL" + p.get("product_id"),
                "no_of_likes_required", str(rule.get("likes_required")), "max_discount_price", (long) num(rule.get("max_discount")),
                "discount_per_like", (long) num(rule.get("discount_per_like")), "final_discount_percent", Math.round(discount * 100 / num(p.get("price"))),
                "invite_start_time", invited == null ? "" : String.valueOf(invited), "share_expiry_time", invited == null ? "" : String.valueOf(shareEnd),
                "coupon_expiry_time", invited == null ? "" : String.valueOf(couponEnd), "display_feature", 1,
                "show_like_button", !liker.isEmpty() && !liker.equals(owner) && !likesOf(owner, str(p.get("product_id"))).containsKey(liker) ? 1 : 0,
                "message", arr(obj("1", "Get likes, get a discount"),
                        obj("2", "Invite friends: each like takes Rs. " + (long) num(rule.get("discount_per_like")) + " off|Buy now for Rs. {final_price}"),
                        obj("3", "Friends Liked"), obj("4", "Invite ends in"))));
    }

    /** The owner starts inviting: the share window opens now; the text carries the link with referrer x_<owner>_<product>. */
    private Object likesInvite(Req r) {
        Map<String, Object> p = d.product(r.p("product_id"));
        if (p == null || p.get("get_likes") == null || !s.state.users.containsKey(r.p("user_id"))) return obj("status", "fail", "message", "No like offer for this product");
        invites.putIfAbsent(r.p("user_id") + ":" + p.get("product_id"), System.currentTimeMillis() / 1000);
        // The link's referrer is base64 of "unique_code=" + base64 of "x_<owner>_<product>" (CommonUtils.UrlCallable).
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        String code = b64.encodeToString(("x_" + r.p("user_id") + "_" + p.get("product_id")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String referrer = b64.encodeToString(("unique_code=" + code).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return obj("status", "success", "response", "I like " + p.get("product") + ", please like it too: " + r.base + p.get("seo_name")
                + ".html?cat_id=" + p.get("category_id") + "&referrer=" + java.net.URLEncoder.encode(referrer, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The friends who liked the owner's product, newest first. */
    private Object likers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : likesOf(r.p("user_id"), r.p("product_id")).entrySet()) {
            Map<String, Object> u = s.state.users.get(e.getKey());
            out.add(0, obj("email", u == null ? "" : u.get("email"), "liked_time", String.valueOf(e.getValue())));
        }
        return obj("status", "success", "response", out);
    }

    /** A friend (liker_id) likes the owner's (user_id) product: once per friend, not the owner, up to the likes required. */
    private Object like(Req r) {
        Map<String, Object> p = d.product(r.p("product_id"));
        String owner = r.p("user_id"), liker = r.p("liker_id");
        if (p == null || p.get("get_likes") == null || !s.state.users.containsKey(owner)) return obj("status", "failed", "msg", "This link is no longer valid");
        if (liker.isEmpty() || liker.equals(owner)) return obj("status", "failed", "msg", "You can not like your own product");
        Map<String, Long> l = likesOf(owner, str(p.get("product_id")));
        if (l.containsKey(liker)) return obj("status", "failed", "msg", "You already liked this product");
        if (l.size() >= (int) num(map(p.get("get_likes")).get("likes_required"))) return obj("status", "failed", "msg", "Your friend already got all the likes");
        l.put(liker, System.currentTimeMillis() / 1000);
        return obj("status", "success", "msg", "Your friend got Rs. " + likeDiscount(p, l.size()) + " off");
    }
}
