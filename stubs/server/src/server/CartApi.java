// Stand-in for the shop's server: cart (add, change, remove, count), coupons, credits, gift certificates,
// bank offers and the wishlist, each kept per visitor (user id, or session id before login).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Json.arr;
import static server.Json.list;
import static server.Json.map;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

public class CartApi {

    /** The most of one product that a cart takes (CartAdapter's plus button checks it). */
    static final int MAX_QTY = 10;

    private final StandInServer s;
    private final Data d;

    CartApi(StandInServer s) {
        this.s = s;
        this.d = s.data;
    }

    void register() {
        s.on("api/cart", this::getCart);
        s.on("api/cart/add", this::add);
        s.on("api/cart/remove", this::remove);
        s.on("api/cart/giftcertificate/apply", this::applyGc);
        s.on("api/cart/giftcertificate/remove", this::removeGc);
        s.on("api/cart/bankoffers", r -> obj("status", 200, "message", "success", "response", obj("payment_promotion_messages", arr(
                obj("message", "10% instant discount with National Bank cards on orders above Rs. 1500", "image_path", Data.image(r.base, "k", 2, 1)),
                obj("message", "Extra Rs. 50 off on UPI payments", "image_path", Data.image(r.base, "k", 9, 1))))));
        s.on("api/wishlist", this::wishlist);
        s.on("api/wishlist/add", this::wishlistAdd);
        s.on("api/wishlist/remove", this::wishlistRemove);
        s.on("api/wishlist/ids", this::wishlistIds);
    }

    /** The cart of this request: per visitor, with the instant-buy cart (cart_service_id 4) and the sell-your-phone cart (5) apart. */
    public State.Cart cartOf(Req r) {
        return s.state.cart(cartKey(r));
    }

    public static String cartKey(Req r) {
        return r.owner() + ("4".equals(r.p("cart_service_id")) ? "#instant" : "5".equals(r.p("cart_service_id")) ? "#c2b" : "");
    }

    private static String itemId(String pid, Map<String, Object> options) {
        return String.valueOf(Math.abs((pid + options).hashCode()));
    }

    /**
     * Takes coupon_codes, clues_bucks_applied and gift certificates from the request. The app sends its whole choice
     * each time and leaves a field out when it is empty or 0 (CartUtils.getCart), so a missing field clears it.
     */
    private void readCartChoices(Req r, State.Cart cart) {
        cart.coupons.clear();
        for (Object c : r.list("coupon_codes")) if (!str(c).trim().isEmpty()) cart.coupons.add(str(c).trim().toUpperCase());
        String v = r.p("clues_bucks_applied");
        cart.cluesBucks = "true".equalsIgnoreCase(v) || num(v) > 0;
        cart.giftCodes.clear();
        for (Object g : list(r.obj("gift_certificates").get("gift_certificates"))) cart.giftCodes.add(str(map(g).get("code")).toUpperCase());
    }

    private Object getCart(Req r) {
        State.Cart cart = cartOf(r);
        if ("0".equals(r.p("return_cart"))) {
            return obj("status", 200, "message", "success", "response", obj("count", cart.lines.size()));
        }
        readCartChoices(r, cart);
        return obj("status", 200, "message", "success", "response", cartJson(r, cart));
    }

    /** product_data[{product_id, amount, upsert (0 adds, 1 sets), product_options, wishlist_cart_id}]. */
    private Object add(Req r) {
        State.Cart cart = cartOf(r);
        readCartChoices(r, cart);
        String message = "Product added to cart";
        for (Object o : r.list("product_data")) {
            Map<String, Object> it = map(o);
            String pid = str(it.get("product_id"));
            Map<String, Object> p = d.product(pid);
            if (p == null) return obj("status", 404, "message", "This product is no longer available");
            int stock = (int) num(p.get("stock"));
            if (stock <= 0) return obj("status", 4004, "message", p.get("product") + " is out of stock");
            Map<String, Object> options = optionsOf(it.get("product_options"));
            String item = itemId(pid, options);
            State.Line line = cart.lines.get(item);
            // A quantity change from the cart sends the product without its options: it is that product's line.
            if (line == null && options.isEmpty()) {
                for (State.Line l : cart.lines.values()) if (l.productId.equals(pid)) line = l;
            }
            int amount = Math.max(1, (int) num(it.get("amount")));
            boolean set = "1".equals(str(it.get("upsert")));
            if (line == null) {
                line = new State.Line();
                line.itemId = item;
                line.productId = pid;
                line.options = options;
                cart.lines.put(item, line);
            } else if (!set) {
                amount += line.qty;
            }
            if (amount > stock) {
                amount = stock;
                message = "Only " + stock + " left of " + p.get("product");
            } else if (set) {
                message = "Cart updated";
            }
            line.qty = amount;
            // Moving from the wishlist takes the product off it.
            if (!str(it.get("wishlist_cart_id")).isEmpty()) s.state.wishlist(r.owner()).remove(pid);
        }
        return obj("status", 200, "message", message, "response", cartJson(r, cart));
    }

    /** product_options as {option id: variant id}, from an object or a JSON string. */
    private static Map<String, Object> optionsOf(Object o) {
        if (o instanceof String && ((String) o).trim().startsWith("{")) o = Json.parse((String) o);
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(o).entrySet()) out.put(e.getKey(), str(e.getValue()));
        return out;
    }

    private Object remove(Req r) {
        State.Cart cart = cartOf(r);
        readCartChoices(r, cart);
        for (Object o : r.list("product_data")) {
            Map<String, Object> it = map(o);
            String item = str(it.get("item_id"));
            if (!cart.lines.containsKey(item)) {
                cart.lines.values().removeIf(l -> l.productId.equals(str(it.get("product_id"))));
            }
            cart.lines.remove(item);
        }
        return obj("status", 200, "message", "Product removed from cart", "response", cartJson(r, cart));
    }

    /** The cart state as sent (coupons, credits, certificates) plus new_gift_certificate{code, pin}. */
    private Object applyGc(Req r) {
        State.Cart cart = cartOf(r);
        readCartChoices(r, cart);
        String code = str(r.obj("new_gift_certificate").get("code")).toUpperCase();
        if (giftCertificate(code) == null) return obj("status", 400, "message", "Invalid gift certificate");
        if (!cart.giftCodes.contains(code)) cart.giftCodes.add(code);
        return obj("status", 200, "message", "Gift certificate applied", "response", cartJson(r, cart));
    }

    /** The cart state as sent, less delete_gift_certificate (a code). */
    private Object removeGc(Req r) {
        State.Cart cart = cartOf(r);
        readCartChoices(r, cart);
        String code = r.p("delete_gift_certificate").toUpperCase();
        if (code.isEmpty()) cart.giftCodes.clear(); else cart.giftCodes.remove(code);
        return obj("status", 200, "message", "Gift certificate removed", "response", cartJson(r, cart));
    }

    private Map<String, Object> giftCertificate(String code) {
        for (Object o : d.section("gift_certificates")) if (str(map(o).get("code")).equalsIgnoreCase(code)) return map(o);
        return null;
    }

    private Map<String, Object> coupon(String code) {
        for (Object o : d.section("coupons")) if (str(map(o).get("code")).equalsIgnoreCase(code)) return map(o);
        return null;
    }

    /** Totals of a cart: subtotal, discount of a coupon, credits, gift certificates, shipping, COD fee, total. */
    public static class Totals {
        public long subtotal, listTotal, couponDiscount, cbApplicable, cb, gc, shipping, codFee, total;
        public boolean cod = true;
        public String appliedCoupon;
        public List<String> nonServiceable = new ArrayList<>();
    }

    /**
     * The unit price for a quantity: a product's bulk_discount tiers [{lower_limit, price}] (data file) lower it from
     * their lower limit on; below the first tier it is the product's price. A product's sales_booster (a percent of its
     * price, data file), which the booster call grants on the product page, comes off it.
     */
    static long unitPrice(Map<String, Object> p, int qty) {
        long price = (long) num(p.get("price"));
        for (Object o : list(p.get("bulk_discount"))) if (qty >= num(map(o).get("lower_limit"))) price = (long) num(map(o).get("price"));
        return price - Math.round(num(p.get("price")) * num(p.get("sales_booster")) / 100);
    }

    /** What a coupon takes off a subtotal: its percent or flat value, at most its max_discount; nothing below its min_total. */
    private static long couponOff(Map<String, Object> c, long subtotal) {
        if (subtotal < num(c.get("min_total"))) return 0;
        long off = "percent".equals(c.get("type")) ? Math.round(subtotal * num(c.get("value")) / 100) : (long) num(c.get("value"));
        return Math.min(off, (long) num(c.get("max_discount")));
    }

    /** The tiers as price_info[{qty_range, price, shipping_charge, lower_limit}], the first from 1 at the product's price; empty without tiers. */
    static List<Object> bulkTiers(Map<String, Object> p) {
        List<Object> tiers = list(p.get("bulk_discount"));
        List<Object> out = new ArrayList<>();
        if (tiers.isEmpty()) return out;
        long from = 1, price = (long) num(p.get("price"));
        for (int i = 0; i <= tiers.size(); i++) {
            long next = i < tiers.size() ? (long) num(map(tiers.get(i)).get("lower_limit")) : 0;
            String range = i < tiers.size() ? from + "-" + (next - 1) : from + "+";
            out.add(obj("qty_range", range, "price", String.valueOf(price), "shipping_charge", "0", "lower_limit", String.valueOf(from)));
            if (i < tiers.size()) {
                from = next;
                price = (long) num(map(tiers.get(i)).get("price"));
            }
        }
        return out;
    }

    public Totals totals(Req r, State.Cart cart) {
        Totals t = new Totals();
        boolean allFree = true;
        String pin = r.p("pincode");
        Map<String, Object> pinInfo = pin.isEmpty() ? null : d.pincode(pin);
        for (State.Line l : cart.lines.values()) {
            Map<String, Object> p = d.product(l.productId);
            t.subtotal += unitPrice(p, l.qty) * l.qty;
            t.listTotal += (long) num(p.get("list_price")) * l.qty;
            if (!Boolean.TRUE.equals(p.get("free_shipping"))) allFree = false;
            if (!Boolean.TRUE.equals(p.get("is_cod"))) t.cod = false;
            if (!pin.isEmpty() && pinInfo == null) t.nonServiceable.add(l.itemId + "_" + l.productId);
        }
        if (pinInfo != null && !Boolean.TRUE.equals(pinInfo.get("cod"))) t.cod = false;
        for (String code : cart.coupons) {
            Map<String, Object> c = coupon(code);
            if (c == null || t.subtotal < num(c.get("min_total"))) continue;
            t.couponDiscount = couponOff(c, t.subtotal);
            t.appliedCoupon = code;
            break;
        }
        long left = t.subtotal - t.couponDiscount;
        Map<String, Object> user = s.state.users.get(r.p("user_id"));
        // Credits pay up to a tenth of what is left after the coupon (cb_redemption_config percent 10).
        if (user != null) t.cbApplicable = Math.min((long) num(user.get("cluesbucks")), left / 10);
        if (cart.cluesBucks) t.cb = t.cbApplicable;
        left -= t.cb;
        for (String code : cart.giftCodes) {
            Map<String, Object> g = giftCertificate(code);
            if (g != null) t.gc += Math.min((long) num(g.get("amount")), left - t.gc);
        }
        left -= t.gc;
        t.shipping = cart.lines.isEmpty() || allFree || t.subtotal >= (long) num(d.config().get("free_shipping_above")) ? 0 : (long) num(d.config().get("shipping_fee"));
        t.codFee = (long) num(d.config().get("cod_fee"));
        t.total = left + t.shipping;
        return t;
    }

    /** The cart as CartJsonParser reads it. */
    public Map<String, Object> cartJson(Req r, State.Cart cart) {
        Totals t = totals(r, cart);
        List<Object> products = new ArrayList<>();
        for (State.Line l : cart.lines.values()) {
            Map<String, Object> p = d.product(l.productId);
            long price = unitPrice(p, l.qty);
            Map<String, Object> chosen = new LinkedHashMap<>();
            for (Object o : list(p.get("options"))) {
                Map<String, Object> opt = map(o);
                Object vid = l.options.get(str(opt.get("option_id")));
                for (Object v : list(opt.get("variants"))) {
                    if (str(map(v).get("variant_id")).equals(str(vid))) chosen.put(str(opt.get("option_name")), map(v).get("variant_name"));
                }
            }
            boolean serviceable = !t.nonServiceable.contains(l.itemId + "_" + l.productId);
            Map<String, Object> row = obj("product_id", l.productId, "item_id", l.itemId, "name", p.get("product"), "company_id", str(p.get("company_id")),
                    "amount", str(p.get("stock")), "quantity", l.qty, "min_qty", "1", "max_purchase_qty", Math.min(MAX_QTY, (int) num(p.get("stock"))),
                    "price", arr(obj("price", String.valueOf(price), "quantity", l.qty)),
                    "selling_price", price, "list_price", str(p.get("list_price")), "third_price", String.valueOf(price),
                    "product_pre_price_total", price * l.qty, "product_pre_price_total_discount", 0,
                    "is_cod", Boolean.TRUE.equals(p.get("is_cod")) ? "Y" : "N", "is_servicable", serviceable ? 1 : 0, "is_serviceable", serviceable ? 1 : 0,
                    "icon_images", arr(obj("icon_image_path", Data.image(r.base, "p", l.productId, 1), "alt", p.get("product"))),
                    "details", obj("selected_options", chosen, "selected_options_id", l.options),
                    "selected_options", chosen, "product_options", l.options,
                    "shipping", obj("per_product_shipping_amt", "0", "product_shipping_discount", "0"),
                    "category", obj("meta_category_id", str(d.categoryPath(str(p.get("category_id"))).get(0).get("id")), "leaf_category_id", str(p.get("category_id"))));
            List<Object> tiers = bulkTiers(p);
            if (!tiers.isEmpty()) row.put("bulkdiscount_info", obj("is_product_bulk_discount", "Y", "priority", 1, "price_info", tiers));
            products.add(row);
        }
        Map<String, Object> couponResult = new LinkedHashMap<>();
        List<Object> messages = new ArrayList<>();
        for (String code : cart.coupons) {
            Map<String, Object> c = coupon(code);
            if (c == null) couponResult.put(code, obj("E", arr("Coupon " + code + " is not valid")));
            else if (!code.equals(t.appliedCoupon)) couponResult.put(code, obj("E", arr("Coupon " + code + " needs a cart of Rs. " + str(c.get("min_total")) + " or more")));
            else messages.add(obj("message", "Coupon " + code + " applied: you save Rs. " + t.couponDiscount, "type", "I", "module", "coupon"));
        }
        List<Object> promotions = new ArrayList<>();
        List<Object> auto = new ArrayList<>();
        for (Object o : d.section("coupons")) {
            Map<String, Object> c = map(o);
            promotions.add(obj("coupon_code", c.get("code"), "name", c.get("code"), "message", c.get("description"), "promotion_id", c.get("code"),
                    "is_applicable", t.subtotal >= num(c.get("min_total")) ? 1 : 0, "promotion_discount", couponOff(c, t.subtotal), "sor", false));
        }
        Map<String, Object> user = s.state.users.get(r.p("user_id"));
        long balance = user == null ? 0 : (long) num(user.get("cluesbucks"));
        List<Object> gcs = new ArrayList<>();
        for (String code : cart.giftCodes) {
            Map<String, Object> g = giftCertificate(code);
            if (g != null) gcs.add(obj("code", code, "id", str(g.get("id"))));
        }
        return obj("cart_id", cartKey(r), "count", cart.lines.size(), "products", products, "max_purchase_qty", MAX_QTY,
                "subtotal", t.subtotal, "total", t.total, "total_discount", t.couponDiscount + t.cb, "without_discount_total", t.listTotal,
                "order_discount", t.couponDiscount > 0 ? 1 : 0, "total_shipping", t.shipping, "shipping", obj("shipping_discount", 0, "total_cart_product_shipping_discount", 0),
                "cod_fee", t.codFee, "cod_applicable_fee", t.codFee, "is_cod", t.cod ? "1" : "0",
                "cb_used", t.cb, "clues_bucks_applicable_segregation", obj("total_applied_cluesbucks", t.cb, "non_cb_plus_total", balance, "total_cb_plus", 0,
                        "applied_non_cb_plus", t.cbApplicable, "applied_cb_plus", 0, "cb_redemption_config", obj("percent", 10, "max_cap", balance)),
                "clues_bucks_applied_segregation", obj("applied_non_cb_plus", t.cb, "applied_cb_plus", 0),
                "clues_bucks_to_be_given", obj("cb_awarded_on_cod", Math.round(t.subtotal * 0.01)),
                "gift_certificates", obj("gift_certificates", gcs, "amount_used", t.gc),
                "applied_coupon", obj("cart", t.appliedCoupon == null ? arr() : arr(t.appliedCoupon)),
                "coupon_result", couponResult, "cart_messages", messages,
                "auto_applicable_coupons", auto, "applicable_cart_promotion", obj("marketplace", promotions, "categories", arr()),
                "messages", obj("E", arr(), "I", arr(), "W", arr()),
                "nonEligibleProducts", obj("non_serviceable", new ArrayList<Object>(t.nonServiceable), "no_hub_exists", arr(),
                        "non_serviceable_hub_message", t.nonServiceable.isEmpty() ? "" : "Some items cannot be delivered to " + r.p("pincode"),
                        "no_hub_exists_message", "", "remove_product_cart_message", t.nonServiceable.isEmpty() ? "" : "Remove them to continue"),
                "user_segments", arr(), "vip_gold_pid", "");
    }

    // ---------------------------------------------------------------- wishlist

    private Map<String, Object> wishItem(Req r, String pid) {
        Map<String, Object> p = d.product(pid);
        return obj("wishlist_cart_id", "w" + r.owner(), "product_id", pid, "item_id", "w" + pid, "name", p.get("product"),
                "list_price", str(p.get("list_price")), "price", str(p.get("price")), "third_price", str(p.get("price")),
                "amount", str(p.get("stock")), "tracking", "",
                "product_images", obj("M", obj("icon_image_path", Data.image(r.base, "p", pid, 1), "alt", p.get("product"))));
    }

    private Object wishlist(Req r) {
        List<String> ids = new ArrayList<>(s.state.wishlist(r.owner()));
        java.util.Collections.reverse(ids);
        int start = (int) num(r.p("start_limit", "0")), size = (int) num(r.p("offset", "0"));
        if (size <= 0) size = ids.size();
        List<Object> out = new ArrayList<>();
        for (int i = start; i < Math.min(ids.size(), start + size); i++) out.add(wishItem(r, ids.get(i)));
        return obj("status", 200, "message", "success", "response", obj("wishlist_cart_id", "w" + r.owner(), "itemCount", out.size(),
                "totalCount", ids.size(), "products", out));
    }

    private Object wishlistAdd(Req r) {
        java.util.LinkedHashSet<String> w = s.state.wishlist(r.owner());
        for (Object o : r.list("product_data")) {
            String pid = str(map(o).get("product_id"));
            if (d.product(pid) == null) return obj("status", 404, "message", "This product is no longer available");
            w.add(pid);
        }
        return obj("status", 200, "message", "Added to wishlist", "response", obj("itemCount", w.size(), "totalCount", w.size(), "wishlist_cart_id", "w" + r.owner()));
    }

    private Object wishlistRemove(Req r) {
        java.util.LinkedHashSet<String> w = s.state.wishlist(r.owner());
        List<Object> items = r.list("product_data");
        if (items.isEmpty() && r.has("product_id")) items = arr(obj("product_id", r.p("product_id")));
        for (Object o : items) w.remove(str(map(o).get("product_id")));
        return obj("status", 200, "message", "Removed from wishlist", "response", obj("itemCount", w.size(), "totalCount", w.size()));
    }

    private Object wishlistIds(Req r) {
        java.util.LinkedHashSet<String> w = s.state.wishlist(r.owner());
        return obj("status", 200, "message", "success", "response", obj("wishlist_cart_id", "w" + r.owner(), "itemCount", w.size(),
                "totalCount", w.size(), "products", new ArrayList<Object>(w)));
    }
}
