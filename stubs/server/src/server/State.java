// Stand-in for the shop's server: everything the stand-in remembers between requests (users, OTPs,
// carts, wishlists, orders, returns, tickets ...). It lives in memory and starts from the catalogue's users.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static server.Json.list;
import static server.Json.map;
import static server.Json.str;

public class State {

    /** One cart line: a product with its chosen options and quantity. */
    public static class Line {
        public String itemId;
        public String productId;
        public int qty;
        public Map<String, Object> options = new LinkedHashMap<>();
    }

    public static class Cart {
        public final Map<String, Line> lines = new LinkedHashMap<>();
        public final List<String> coupons = new ArrayList<>();
        public final List<String> giftCodes = new ArrayList<>();
        public boolean cluesBucks;
    }

    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Pending OTPs by phone or e-mail (also by order id for COD orders). */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** Owner ("u:<user id>" or "s:<session id>") to cart; cart_service_id 4 (instant) gets its own. */
    public final Map<String, Cart> carts = new LinkedHashMap<>();
    public final Map<String, LinkedHashSet<String>> wishlists = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> returns = new LinkedHashMap<>();
    public final List<Map<String, Object>> tickets = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> bankAccounts = new LinkedHashMap<>();
    /** Sell-your-phone quotes by info_id. */
    public final Map<String, Map<String, Object>> resaleQuotes = new LinkedHashMap<>();
    public final Map<String, List<Map<String, Object>>> addedReviews = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Pictures uploaded through api/upload/image, by their path on the CDN (served as such). */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, String> lastPayment = new LinkedHashMap<>();
    public final Map<String, String> devices = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(90000);
    private final SecureRandom random = new SecureRandom();

    public State(Data data) {
        for (Object o : data.section("users")) {
            Map<String, Object> u = map(Json.copy(o));
            users.put(str(u.get("user_id")), u);
        }
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String newOtp(String key) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(key, otp);
        return otp;
    }

    /** True when the OTP matches; a used OTP is forgotten. */
    public boolean checkOtp(String key, String otp) {
        String want = otps.get(key);
        if (want != null && want.equals(otp)) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    public Map<String, Object> userByLogin(String login) {
        for (Map<String, Object> u : users.values()) {
            if (login.equalsIgnoreCase(str(u.get("email"))) || login.equals(str(u.get("phone")))) return u;
        }
        return null;
    }

    public Map<String, Object> newUser(String email, String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        String id = nextId();
        u.put("user_id", id);
        u.put("email", email);
        u.put("phone", phone);
        u.put("firstname", "");
        u.put("lastname", "");
        u.put("password", "");
        u.put("gender", "");
        u.put("cluesbucks", 0);
        u.put("referral_code", "REF" + id);
        u.put("addresses", new ArrayList<>());
        users.put(id, u);
        return u;
    }

    public List<Object> addresses(Map<String, Object> user) {
        if (!(user.get("addresses") instanceof List)) user.put("addresses", new ArrayList<>());
        return list(user.get("addresses"));
    }

    public Cart cart(String owner) {
        return carts.computeIfAbsent(owner, k -> new Cart());
    }

    public LinkedHashSet<String> wishlist(String owner) {
        return wishlists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    public List<Map<String, Object>> ordersOf(String userId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) if (str(o.get("user_id")).equals(userId)) l.add(0, o);
        return l;
    }
}
