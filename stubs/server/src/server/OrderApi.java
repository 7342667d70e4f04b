// Stand-in for the shop's server: payment methods, placing orders, the payment gateway page, COD OTP,
// my orders (list, detail, cancel, reorder, edit, tracking), returns, reviews, feedback, support tickets,
// bank accounts, store locator and the sell-your-phone quote.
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

public class OrderApi {

    /** Order status codes and their names. */
    private static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put("N", "Awaiting payment");
        STATUS.put("Q", "Awaiting confirmation");
        STATUS.put("O", "Order placed");
        STATUS.put("P", "Paid");
        STATUS.put("A", "Shipped");
        STATUS.put("C", "Delivered");
        STATUS.put("I", "Cancelled");
        STATUS.put("F", "Payment failed");
        STATUS.put("R", "Return requested");
    }

    private static final String COD = "61";

    private final StandInServer s;
    private final Data d;
    private final State st;

    OrderApi(StandInServer s) {
        this.s = s;
        this.d = s.data;
        this.st = s.state;
    }

    void register() {
        s.on("api/payment/methods", this::paymentMethods);
        s.on("api/payment/last", this::lastPayment);
        s.on("api/order/place", this::placeOrder);
        s.on("api/order/place/momoe", this::placeOrderMomoe);
        s.on("api/payment/momoe/iframe", this::momoeIframe);
        s.on("api/payment/momoe/page", this::momoePage);
        s.on("api/payment/momoe/pay", this::momoePay);
        s.on("api/order/place/lorsalix", this::placeLorsalix);
        s.on("api/payment/initiate", this::initiatePayment);
        s.on("api/payment/complete", this::completePayment);
        s.on("payment", r -> StandInServer.Raw.html("<html><body><h3>Payment " + ("p".equals(r.p("status")) ? "successful" : "failed") + "</h3></body></html>"));
        s.on("api/payment/status", this::paymentStatus);
        s.on("api/payment/cod/otp", this::codOtp);
        s.on("api/payment/cod/verify", this::codVerify);
        s.on("api/payment/upi/request", this::upiRequest);
        s.on("api/payment/upi/response", this::upiResponse);
        s.on("api/order/children", this::children);
        s.on("api/payment/failure", this::failure);
        s.on("api/payment/tocod", this::toCod);
        s.on("api/wallet/otp", this::walletOtp);
        s.on("api/wallet/verify", this::walletVerify);
        s.on("api/wallet/balance", this::walletBalance);
        s.on("api/wallet/saved", r -> obj("status", 200, "response", obj("payment_methods", arr(wallets(r)))));
        s.on("api/wallet/delink", r -> {
            Map<String, Object> u = st.users.get(r.p("user_id"));
            if (u != null) linkedWallets(u).remove(r.p("payment_option_id"));
            return obj("status", 200, "message", "Removed");
        });
        s.on("api/orders/list", this::orderList);
        s.on("api/orders/detail", this::orderDetail);
        s.on("api/orders/cancel", this::cancel);
        s.on("api/orders/reorder", this::reorder);
        s.on("api/orders/edit", this::editOrder);
        s.on("soa/ordertracking/orderstatus", this::trackStatus);
        s.on("soa/v1/Trackorder", this::trackCourier);
        // AddAddressActivity reads a numeric status (0 = not serviceable) and the message "Success".
        s.on("soa/v2/app/carrier/rmaServiceability", r -> orderPin(r) != null || d.pincode(r.p("source_zipcode")) != null
                ? obj("status", 1, "message", "Success", "data", obj("is_serviceable", 1))
                : obj("status", 0, "message", "Pincode is not serviceable", "data", obj("is_serviceable", 0)));
        s.on("getifsccode", this::ifscDetails);
        s.on("api/http.php/addThreadOnTicket.json", this::ticketThread);
        s.on("api/ads/track", r -> obj("status", 200));
        s.on("soa/v1/merchant/nearby", r -> UserApi.soaOk(obj("merchants", d.section("sellers"))));
        s.on("api/returns/form", this::returnForm);
        // Couriers pick up returns in the served pincodes except those marked "pickup": false.
        s.on("api/returns/serviceability", r -> obj("status", 200, "response", obj("is_serviceable", orderPin(r) != null && !Boolean.FALSE.equals(orderPin(r).get("pickup")) ? 1 : 0)));
        s.on("api/returns/submit", this::submitReturn);
        s.on("api/v11/vmreturnlist", this::returnList);
        s.on("api/returns/cancel", this::cancelReturn);
        s.on("api/returns/detail", this::returnDetail);
        s.on("api/returns/comments", this::returnComments);
        s.on("api/returns/comment", this::addReturnComment);
        s.on("api/returns/carriers", r -> obj("status", 200, "response", obj("data", arr(obj("carrier_id", "1", "carrier_name", "Speed Post"),
                obj("carrier_id", "2", "carrier_name", "Blue Courier"), obj("carrier_id", "0", "carrier_name", "Other")))));
        s.on("api/returns/courier", this::courier);
        s.on("api/returns/refundmode", this::refundMode);
        // The app reads data.message: the stored image's CDN URL (this server serves its path too).
        s.on("api/upload/image", this::uploadImage);
        s.on("api/reviews/pending", this::pendingReview);
        s.on("api/reviews/add", this::addReview);
        s.on("api/reviews/dismiss", this::dismissReview);
        s.on("api/reviews/list", this::reviewList);
        s.on("api/feedback/app", this::appFeedback);
        s.on("api/nps/questions", this::nps);
        s.on("api/support/issues", this::support);
        s.on("api/stores", this::stores);
        s.on("api/stores/nearby", this::nearbyStore);
        s.on("api/v11/atom/buyer/store_locator", this::storeStates);
        s.on("api/bank/list", r -> obj("status", 200, "response", d.section("banks")));
        s.on("api/bank/accounts", this::bankAccounts);
        s.on("api/bank/account/save", this::saveBankAccount);
        s.on("api/otp/send", this::sendOtp);
        s.on("api/otp/verify", this::verifyOtp);
        s.on("api/ifsc/states", r -> obj("status", 200, "response", ifscLevel(null, "state_id", "state")));
        s.on("api/ifsc/search", this::ifscSearch);
        s.on("api/c2b/resell", this::resell);
        s.on("api/c2b/userinfo", this::resaleInfo);
        s.on("api/c2b/producthash", r -> obj("status", 200, "response", obj("product_hash_token", UserApi.sha256(r.rawBody).substring(0, 16))));
        s.on("api/c2b/status", r -> obj("status", "0", "msg", "fail", "response", obj("show_widget", "N")));
        s.on("__test/order_status", this::testOrderStatus);
        // What happens to the shop meanwhile (set by the host): a product's stock, a pincode's COD or delivery.
        s.on("__test/stock", r -> {
            Object was = d.product(r.p("product_id")).put("stock", (long) num(r.p("stock")));
            return obj("status", 200, "product_id", r.p("product_id"), "stock", d.product(r.p("product_id")).get("stock"), "was", was);
        });
        s.on("__test/pincode", r -> {
            Map<String, Object> pin = d.pincodeEntry(r.p("pincode"));
            if (!r.p("cod").isEmpty()) pin.put("cod", "1".equals(r.p("cod")));
            if (!r.p("served").isEmpty()) pin.put("served", "1".equals(r.p("served")));
            return obj("status", 200, "pincode", pin);
        });
    }

    // ---------------------------------------------------------------- payment methods and placing orders

    private Object paymentMethods(Req r) {
        CartApi cartApi = new CartApi(s);
        CartApi.Totals t = cartApi.totals(r, cartApi.cartOf(r));
        String codError = t.cod ? "" : "Cash on delivery is not available for this order";
        List<Object> emi = new ArrayList<>();
        if (t.total >= num(d.config().get("emi_min_amount"))) {
            int id = 400;
            for (Object b : d.section("banks")) {
                Map<String, Object> inst = new LinkedHashMap<>();
                for (int m : new int[]{3, 6, 9, 12}) {
                    double rate = 12 + m / 3.0;
                    inst.put(String.valueOf(m), obj("installment", String.valueOf((long) Math.ceil(t.total * (1 + rate * m / 1200) / m)), "interest", String.valueOf(rate)));
                }
                emi.add(option(r, String.valueOf(id++), map(b).get("bank_name") + " EMI", "6", 0, inst));
            }
        }
        List<Object> methods = new ArrayList<>();
        // Type ids as PaymentModeActivity reads them: 1 net banking, 2 credit card, 3 debit card, 4 COD,
        // 6 EMI, 18 UPI (option 183), 19 Google Pay (187), 33 the LorsaLix UPI (326, when the app names its SDK).
        methods.add(obj("payment_method_name", "UPI", "payment_method_type_id", "18", "payment_method_options", arr(option(r, "183", "Pay by any UPI app", "18", 0, null))));
        methods.add(obj("payment_method_name", "Google Pay", "payment_method_type_id", "19", "payment_method_options", arr(option(r, "187", "Google Pay", "19", 0, null))));
        if (r.list("enabled_platform_based_sdk").contains("LORSALIX_UPI")) {
            methods.add(obj("payment_method_name", "LorsaLix UPI", "payment_method_type_id", "33", "payment_method_options", arr(option(r, "326", "LorsaLix UPI", "33", 0, null))));
        }
        methods.add(obj("payment_method_name", "Credit Card", "payment_method_type_id", "2", "payment_method_options", arr(
                option(r, "101", "Visa", "2", 0, null), option(r, "103", "MasterCard", "2", 0, null))));
        methods.add(obj("payment_method_name", "Debit Card", "payment_method_type_id", "3", "payment_method_options", arr(option(r, "102", "Visa Debit", "3", 0, null))));
        methods.add(obj("payment_method_name", "Net Banking", "payment_method_type_id", "1", "payment_method_options", arr(option(r, "201", "National Bank", "1", 0, null))));
        methods.add(wallets(r));
        if (!emi.isEmpty()) methods.add(obj("payment_method_name", "EMI", "payment_method_type_id", "6", "payment_method_options", emi));
        if (t.cod) methods.add(obj("payment_method_name", "Cash on Delivery", "payment_method_type_id", "4", "payment_method_options", arr(option(r, COD, "Cash on Delivery", "4", 1, null))));
        // 14: gift certificates, applied in PaymentModeActivity through the cart's certificate calls.
        methods.add(obj("payment_method_name", "Gift Certificate", "payment_method_type_id", "14", "payment_method_options", arr(option(r, "141", "Gift Certificate", "14", 0, null))));
        return obj("status", 200, "message", "success", "response", obj("payment_methods", methods, "cod_error", codError,
                "emi_min_amount", str(d.config().get("emi_min_amount")), "payment_promotion_messages", arr(obj("message", "Extra Rs. 50 off on UPI payments", "image_path", "")),
                "extra_info", obj("bannerText", obj("text", "100% safe and secure payments")), "downtime_notification_status", arr()));
    }

    private Map<String, Object> option(Req r, String id, String name, String type, int cod, Map<String, Object> installment) {
        Map<String, Object> o = obj("payment_option_id", id, "payment_gateway_id", "1", "payment_method_name", name, "name", name, "id", id,
                "is_cod", cod, "payment_type_id", type, "status", "A", "description", name, "m_image_url", Data.image(r.base, "k", id, 1),
                "is_seamless", 0, "is_linked", 0, "convert_to_cod_cod_fee", (long) num(d.config().get("cod_fee")));
        if (installment != null) o.put("installment", installment);
        return o;
    }

    private Object lastPayment(Req r) {
        String last = st.lastPayment.get(r.p("user_id"));
        if (last == null) return obj("status", 200, "message", "No previous payment", "response", obj());
        return obj("status", 200, "message", "success", "response", obj("payment_option_id", last, "payment_option_name", COD.equals(last) ? "Cash on Delivery" : "Online payment"));
    }

    /** Turns the visitor's cart into an order: 5007 bad address, 4044 no COD, 4004 out of stock, 4082 empty cart. */
    private Map<String, Object> newOrder(Req r) {
        Map<String, Object> u = st.users.get(r.p("user_id"));
        if (u == null) return obj("status", "401", "message", "Please sign in to place the order");
        Map<String, Object> address = null;
        for (Object a : st.addresses(u)) if (str(map(a).get("profile_id")).equals(r.p("user_profile_id"))) address = map(a);
        if (address == null && !st.addresses(u).isEmpty() && r.p("user_profile_id").isEmpty()) address = map(st.addresses(u).get(0));
        if (address == null || d.pincode(str(address.get("s_zipcode"))) == null) return obj("status", "5007", "message", "Please choose a delivery address we serve");
        CartApi cartApi = new CartApi(s);
        State.Cart cart = cartApi.cartOf(r);
        if (cart.lines.isEmpty()) return obj("status", "4082", "message", "Your cart is empty");
        // Totals are figured for the delivery pincode of the chosen address.
        r.body.put("pincode", str(address.get("s_zipcode")));
        CartApi.Totals t = cartApi.totals(r, cart);
        // A phone sold to the shop (cart_service_id 5): picked up at the address, its quote paid into the chosen bank account.
        boolean c2b = "5".equals(r.p("cart_service_id"));
        Map<String, Object> bank = null;
        for (Map<String, Object> b : st.bankAccounts.getOrDefault(str(u.get("user_id")), new ArrayList<>())) {
            if (str(b.get("user_neft_id")).equals(str(r.obj("order_flags").get("BDI")))) bank = b;
        }
        if (c2b && bank == null) return obj("status", "400", "message", "Please choose the bank account for the payment");
        String option = r.p("payment_option_id", COD);
        if (!c2b && COD.equals(option) && !t.cod) return obj("status", "4044", "message", "Cash on delivery is not available for this order");
        for (State.Line l : cart.lines.values()) {
            if (!c2b && num(d.product(l.productId).get("stock")) < l.qty) return obj("status", "4004", "message", d.product(l.productId).get("product") + " is out of stock");
        }
        String orderId = st.nextId();
        Map<String, Object> products = new LinkedHashMap<>();
        long c2bTotal = 0;
        for (State.Line l : cart.lines.values()) {
            Map<String, Object> p = d.product(l.productId);
            if (c2b) {
                Map<String, Object> quote = resaleQuote(l.productId);
                p = map(Json.copy(p));
                p.put("price", quote == null ? 0L : Math.round(num(quote.get("price"))));
                c2bTotal += (long) num(p.get("price")) * l.qty;
            } else {
                p.put("stock", (long) num(p.get("stock")) - l.qty);
            }
            // The price paid per unit: the product's bulk-discount tier for this quantity (the resale quote for C2B).
            long unit = c2b ? (long) num(p.get("price")) : CartApi.unitPrice(p, l.qty);
            products.put(l.itemId, obj("product_id", l.productId, "item_id", l.itemId, "product_name", p.get("product"),
                    "image_path", Data.image(r.base, "p", l.productId, 1), "amount", String.valueOf(l.qty), "price", String.valueOf(unit),
                    "display_subtotal", String.valueOf(unit * l.qty), "subtotal", String.valueOf(unit * l.qty),
                    "list_price", str(p.get("list_price")), "selling_price", String.valueOf(unit), "ship_time", "3-6 days",
                    "product_options", l.options, "extra", obj("company_id", str(p.get("company_id")), "base_price", str(p.get("price")))));
        }
        long cod = COD.equals(option) ? t.codFee : 0;
        Map<String, Object> order = obj("order_id", orderId, "user_id", u.get("user_id"), "timestamp", System.currentTimeMillis() / 1000,
                "status", COD.equals(option) ? "Q" : "N", "payment_option_id", option, "products", products, "subtotal", t.subtotal,
                "total", t.total + cod, "shipping_cost", t.shipping, "cod_fee", cod, "discount", t.couponDiscount, "coupon", t.appliedCoupon == null ? "" : t.appliedCoupon,
                "cb_used", t.cb, "gc_used", t.gc, "address", Json.copy(address), "email", u.get("email"), "comments", new ArrayList<>());
        if (c2b) {
            order.putAll(obj("subtotal", c2bTotal, "total", c2bTotal, "shipping_cost", 0, "cod_fee", 0, "self_shipped", r.p("self_shipped"), "bank_account", map(Json.copy(bank))));
        }
        st.orders.put(orderId, order);
        u.put("cluesbucks", num(u.get("cluesbucks")) - t.cb);
        cart.lines.clear();
        cart.coupons.clear();
        cart.giftCodes.clear();
        cart.cluesBucks = false;
        st.lastPayment.put(str(u.get("user_id")), option);
        return obj("status", "200", "message", "Order placed", "response", obj("order_id", obj("order_id", orderId), "total", order.get("total")), "_order", order);
    }

    private Object placeOrder(Req r) {
        Map<String, Object> res = newOrder(r);
        res.remove("_order");
        return res;
    }

    private Object placeOrderMomoe(Req r) {
        Map<String, Object> res = newOrder(r);
        if (!"200".equals(res.get("status"))) return res;
        Map<String, Object> order = map(res.get("_order"));
        if (momoeRefs.containsKey(r.p("ref_id"))) momoeRefs.put(r.p("ref_id"), str(order.get("order_id")));
        return obj("status", "200", "message", "Order placed", "response", obj("order_id", order.get("order_id"), "momoe_user_id", "m" + order.get("user_id")));
    }

    /** Momoe payment references to the order placed for them ("" until the app places it). */
    private final Map<String, String> momoeRefs = new java.util.concurrent.ConcurrentHashMap<>();

    /** The Momoe payment frame for the cart (or, paying again, for an order): its reference and the page's URL. */
    private Object momoeIframe(Req r) {
        String ref = "ref" + st.nextId();
        momoeRefs.put(ref, r.p("order_id"));
        return obj("status", 200, "response", obj("ref_id", ref, "iframe", r.base + "api/payment/momoe/page?ref_id=" + ref));
    }

    /**
     * The Momoe frame: its Pay button posts the message that the app's injected script (MomoeWebview.getJs) reads,
     * {momoe, form, formId}; the app then places the order and submits that form.
     */
    private Object momoePage(Req r) {
        String ref = r.p("ref_id");
        if (!momoeRefs.containsKey(ref)) return StandInServer.Raw.html("<html><body><h3>Unknown payment</h3></body></html>");
        String formId = "momoe_" + ref;
        String form = "<form id='" + formId + "' method='post' action='" + r.base + "api/payment/momoe/pay'><input type='hidden' name='ref_id' value='" + ref + "'></form>";
        return StandInServer.Raw.html("<html><head><meta name='viewport' content='width=device-width'></head><body style='font-family:sans-serif'>"
                + "<h3>Pay by UPI</h3><script type='application/json' id='momoe-message'>" + Json.write(obj("momoe", true, "formId", formId, "form", form)) + "</script>"
                + "<button id='pay' onclick=\"window.postMessage(document.getElementById('momoe-message').textContent, '*')\">Pay</button></body></html>");
    }

    /** The submitted Momoe form: the gateway page of the order placed for its reference. */
    private Object momoePay(Req r) {
        Map<String, Object> order = st.orders.get(momoeRefs.getOrDefault(r.p("ref_id"), ""));
        if (order == null) return StandInServer.Raw.html("<html><body><h3>Unknown order</h3></body></html>");
        return gatewayPage(order, r.base + "api/payment/complete?order_id=" + order.get("order_id"));
    }

    /** The gateway page the app's WebView posts to: pay or fail, each redirecting to the URL the app watches. */
    private Object initiatePayment(Req r) {
        Map<String, Object> order = st.orders.get(r.p("order_id"));
        if (r.rawBody.trim().startsWith("{")) {
            // The LorsaLix checkout's fields for the order, which the app hands to the LorsaLix SDK.
            if (order == null) return obj("status", 404, "message", "No such order");
            return obj("status", 200, "response", obj("payment_gateway_data", lorsalixFields(order, "upi")));
        }
        if (order == null) return StandInServer.Raw.html("<html><body><h3>Unknown order</h3></body></html>");
        String done = r.base + "api/payment/complete?order_id=" + order.get("order_id");
        // A cash-on-delivery order confirmed by its OTP has nothing to pay here: the page goes straight on.
        if (COD.equals(str(order.get("payment_option_id"))) && "O".equals(order.get("status")) && "1".equals(r.p("otp_verified"))) {
            return StandInServer.Raw.redirect(done + "&result=p");
        }
        return gatewayPage(order, done);
    }

    private Object gatewayPage(Map<String, Object> order, String done) {
        return StandInServer.Raw.html("<html><head><meta name='viewport' content='width=device-width'></head><body style='font-family:sans-serif'>"
                + "<h3>Secure payment</h3><p>Order " + order.get("order_id") + "</p><p>Amount: Rs. " + order.get("total") + "</p>"
                + "<p><a id='pay' href='" + done + "&result=p'>Pay now</a></p><p><a id='fail' href='" + done + "&result=f'>Cancel payment</a></p></body></html>");
    }

    private Object completePayment(Req r) {
        Map<String, Object> order = st.orders.get(r.p("order_id"));
        boolean ok = "p".equals(r.p("result"));
        if (order != null && "N".equals(order.get("status"))) order.put("status", ok ? "P" : "F");
        return StandInServer.Raw.redirect(r.base + "payment?order_id=" + r.p("order_id") + "&status=" + (ok ? "p" : "f"));
    }

    /** The payment state of each asked order: payment_status "1" once paid, else "0". */
    private Object paymentStatus(Req r) {
        List<Object> details = new ArrayList<>();
        for (Object id : r.list("order_ids")) {
            Map<String, Object> order = st.orders.get(str(id));
            details.add(obj("order_id", str(id), "payment_status", order != null && "P".equals(order.get("status")) ? "1" : "0"));
        }
        return obj("status", 200, "response", obj("payment_details", details));
    }

    /** A LorsaLix order for a placed order (sc_order_id): the form fields the app hands to the LorsaLix SDK. */
    private Object placeLorsalix(Req r) {
        Map<String, Object> order = st.orders.get(r.p("sc_order_id"));
        if (order == null || !str(order.get("user_id")).equals(r.p("user_id"))) return obj("status", 404, "message", "No such order");
        return obj("status", 200, "response", obj("lorsalix", obj("formFields", lorsalixFields(order, COD.equals(str(order.get("payment_option_id"))) ? "cod" : "prepaid"))));
    }

    private Map<String, Object> lorsalixFields(Map<String, Object> order, String type) {
        if (!order.containsKey("lorsalix_request_id")) order.put("lorsalix_request_id", "LR" + st.nextId());
        return obj("request_id", order.get("lorsalix_request_id"), "lorsalix_oid", "LX" + order.get("order_id"), "moid", str(order.get("order_id")),
                "mid", "STORE01", "total", str(order.get("total")), "phone", str(map(order.get("address")).get("s_phone")), "order_type", type);
    }

    // ---------------------------------------------------------------- wallets linked with an OTP

    /** Seamless wallets by option id; a user's linked ones are kept in the user as option id to {phone, balance}. */
    private static final Map<String, String> WALLETS = new LinkedHashMap<>();

    static {
        WALLETS.put("317", "Pocket Wallet");
    }

    private static Map<String, Object> linkedWallets(Map<String, Object> u) {
        if (!(u.get("wallets") instanceof Map)) u.put("wallets", new LinkedHashMap<String, Object>());
        return map(u.get("wallets"));
    }

    /** The Wallets method (type 5) with each wallet marked linked or not for the visitor. */
    private Map<String, Object> wallets(Req r) {
        Map<String, Object> u = st.users.get(r.p("user_id"));
        List<Object> options = new ArrayList<>();
        for (Map.Entry<String, String> w : WALLETS.entrySet()) {
            Map<String, Object> o = option(r, w.getKey(), w.getValue(), "5", 0, null);
            o.put("is_seamless", 1);
            o.put("is_linked", u != null && linkedWallets(u).containsKey(w.getKey()) ? 1 : 0);
            options.add(o);
        }
        return obj("payment_method_name", "Wallets", "payment_method_type_id", "5", "payment_method_options", options);
    }

    /** Sends an OTP to the wallet's phone (read at /__test/otp?phone=). */
    private Object walletOtp(Req r) {
        if (!WALLETS.containsKey(r.p("payment_option_id")) || !r.p("phone_no").matches("\\d{10}")) {
            return obj("status", 200, "response", obj("status", "0", "message", "Please enter a valid mobile number"));
        }
        st.otps.put(r.p("phone_no"), st.newOtp("wallet:" + r.p("phone_no")));
        return obj("status", 200, "response", obj("status", "1", "message", "OTP sent"));
    }

    /** A right OTP links the wallet to the user and answers its balance; a wrong one answers no balance. */
    private Object walletVerify(Req r) {
        Map<String, Object> u = st.users.get(r.p("user_id"));
        if (u == null || !WALLETS.containsKey(r.p("payment_option_id")) || !st.checkOtp("wallet:" + r.p("phone_no"), r.p("otp"))) {
            return obj("status", 200, "response", obj("status", "0", "message", "Invalid OTP"));
        }
        st.otps.remove(r.p("phone_no"));
        Map<String, Object> wallet = obj("phone", r.p("phone_no"), "balance", (long) num(d.config().get("wallet_balance")));
        linkedWallets(u).put(r.p("payment_option_id"), wallet);
        return obj("status", 200, "response", obj("status", "1", "balance", str(wallet.get("balance"))));
    }

    private Object walletBalance(Req r) {
        Map<String, Object> u = st.users.get(r.p("user_id"));
        Object wallet = u == null ? null : linkedWallets(u).get(r.p("payment_option_id"));
        if (wallet == null) return obj("status", 200, "response", obj("status", "0", "message", "The wallet is not linked"));
        return obj("status", 200, "response", obj("status", "1", "balance", str(map(wallet).get("balance"))));
    }

    /** A COD order waits for the OTP sent to the delivery phone; the OTP is kept under the order id. */
    private Object codOtp(Req r) {
        Map<String, Object> order = st.orders.get(r.p("order_id"));
        if (order == null) return obj("status", 404, "message", "No such order");
        String otp = st.newOtp(r.p("order_id"));
        st.otps.put(str(map(order.get("address")).get("s_phone")), otp);
        return obj("status", 200, "message", "OTP sent", "response", obj("phone", map(order.get("address")).get("s_phone")));
    }

    private Object codVerify(Req r) {
        Map<String, Object> order = st.orders.get(r.p("order_id"));
        if (order == null || !st.checkOtp(r.p("order_id"), r.p("otp"))) {
            return obj("status", 200, "message", "The OTP is not correct", "response", obj("order_status_response", obj("status", "0", "message", "The OTP is not correct")));
        }
        st.otps.remove(str(map(order.get("address")).get("s_phone")));
        order.put("status", "O");
        return obj("status", 200, "message", "Order confirmed", "response", obj("order_status_response", obj("status", "1", "message", "Order confirmed")));
    }

    /**
     * The UPI request for an order, or (asked before the order is placed) for the visitor's cart; the app reads
     * the fields under response.pgwRequestParams.
     */
    private Object upiRequest(Req r) {
        Map<String, Object> order = st.orders.get(r.p("order_id"));
        String ref = order != null ? str(order.get("order_id")) : st.nextId();
        Object amount;
        if (order != null) {
            amount = order.get("total");
        } else {
            CartApi cartApi = new CartApi(s);
            State.Cart cart = cartApi.cartOf(r);
            if (cart.lines.isEmpty()) return obj("status", 404, "message", "Your cart is empty");
            amount = cartApi.totals(r, cart).total;
        }
        return obj("status", 200, "response", obj("pgwRequestParams", obj("pa", "store@upi", "pn", "Store", "mc", "5311", "tn", "Order " + ref,
                "am", str(amount), "cu", "INR", "tr", ref, "supported_methods", "UPI", "ref_id", "ref" + ref)));
    }

    private Object upiResponse(Req r) {
        Map<String, Object> order = st.orders.get(r.p("order_id"));
        boolean ok = r.rawBody.toLowerCase().contains("success");
        if (order != null && "N".equals(order.get("status"))) order.put("status", ok ? "P" : "F");
        return obj("status", 200, "response", obj("redirect_url", r.base + "payment?order_id=" + r.p("order_id") + "&status=" + (ok ? "p" : "f")));
    }

    /** The order as PaymentResultActivity and CartUtils.getOrderDetails read it. */
    private Object children(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null) return obj("status", 404, "message", "No such order");
        Map<String, Object> a = map(o.get("address"));
        String meta = "";
        for (Object p : map(o.get("products")).values()) meta = str(d.categoryPath(str(d.product(str(map(p).get("product_id"))).get("category_id"))).get(0).get("id"));
        return obj("status", 200, "message", "success", "response", obj("order_id", o.get("order_id"), "total", o.get("total"), "subtotal", o.get("subtotal"),
                "cod_fee", o.get("cod_fee"), "payment_option_id", o.get("payment_option_id"), "status", o.get("status"),
                "childs", obj(str(o.get("order_id")), obj("order_id", o.get("order_id"), "total", str(o.get("total")), "meta_category_id", meta, "cm_data", arr())),
                "products", o.get("products"), "user", obj("profile_id", a.get("profile_id"), "b_zipcode", a.get("s_zipcode"), "s_phone", a.get("s_phone")),
                "order_data", obj("GRI", ""), "direct_cm", 0));
    }

    private Object failure(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null) return obj("status", 404, "message", "No such order");
        Map<String, Object> pin = d.pincode(str(map(o.get("address")).get("s_zipcode")));
        boolean cod = pin != null && Boolean.TRUE.equals(pin.get("cod"));
        return obj("status", 200, "response", obj("display_message", "Your payment for order " + o.get("order_id") + " did not go through",
                "cod_fees", str(d.config().get("cod_fee")), "pgw_error_message", "The payment was cancelled", "change_payment_enabled", "1",
                "convert_to_cod_enabled", cod ? "1" : "0", "pay_again_enabled", "1"));
    }

    private Object toCod(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null || !"F".equals(o.get("status")) && !"N".equals(o.get("status"))) return obj("status", "400", "message", "This order cannot be changed to cash on delivery");
        o.put("payment_option_id", COD);
        o.put("cod_fee", (long) num(r.p("cod_fee", str(d.config().get("cod_fee")))));
        o.put("total", (long) num(o.get("total")) + (long) num(o.get("cod_fee")));
        o.put("status", "O");
        return obj("status", "200", "message", "Order changed to cash on delivery");
    }

    // ---------------------------------------------------------------- my orders

    private Map<String, Object> summary(Map<String, Object> o) {
        String status = str(o.get("status"));
        boolean open = "O".equals(status) || "P".equals(status) || "Q".equals(status);
        Map<String, Object> ret = findReturn(str(o.get("order_id")));
        Map<String, Object> summary = obj("order_id", o.get("order_id"), "timestamp", str(o.get("timestamp")), "status", status,
                "status_name", STATUS.getOrDefault(status, status), "total", str(o.get("total")), "subtotal", str(o.get("subtotal")),
                "allow_cancellation", open ? 1 : 0, "eligible_for_edit", open ? 1 : 0, "trackOrderFlag", "I".equals(status) ? 0 : 1,
                "cancellation_text", "A".equals(status) ? "This order has been shipped and can no longer be cancelled" : "",
                "allow_return", "C".equals(status) && ret == null ? "Y" : "N", "payment_retry_eligibile", "N".equals(status) || "F".equals(status) ? 1 : 0,
                "payment_url", "", "payment_id", COD.equals(str(o.get("payment_option_id"))) ? "6" : "1",
                "feedback_status", !"C".equals(status) || o.containsKey("reviewed"), "to_show_edd_pdd", 1,
                "pdd_edd", obj("edd1", java.time.LocalDate.now().plusDays(4).toString()), "order_delivery_date", "",
                // A return of a product marked qr_return starts with a scan of the QR code on its shipping label.
                "flagForQrCode", map(o.get("products")).values().stream().anyMatch(p -> d.product(str(map(p).get("product_id"))) != null
                        && Boolean.TRUE.equals(d.product(str(map(p).get("product_id"))).get("qr_return"))));
        if (ret != null) {
            summary.put("return_refund_data", obj("response", obj("returns", arr(obj("return_id", ret.get("return_id"), "status_customer_facing",
                    ret.get("status_description"), "timestamp", str(ret.get("timestamp")))))));
        }
        return summary;
    }

    private Object orderList(Req r) {
        List<Map<String, Object>> orders = st.ordersOf(r.p("user_id"));
        String q = r.p("orderedproductsearch").toLowerCase();
        if (!q.isEmpty()) {
            orders.removeIf(o -> map(o.get("products")).values().stream().noneMatch(p -> str(map(p).get("product_name")).toLowerCase().contains(q)));
        }
        int page = Math.max(1, (int) num(r.p("page", "1"))), limit = Math.max(1, (int) num(r.p("limit", "10")));
        List<Object> summary = new ArrayList<>(), details = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(orders.size(), page * limit); i++) {
            summary.add(summary(orders.get(i)));
            details.add(orders.get(i).get("products"));
        }
        return obj("status", 200, "total_count", String.valueOf(orders.size()), "reasons", d.section("cancel_reasons"), "summary", summary, "details", details);
    }

    private Object orderDetail(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null || !str(o.get("user_id")).equals(r.p("user_id"))) return obj("status", 404, "message", "No such order", "order_info", obj(), "shipments", obj());
        Map<String, Object> info = summary(o);
        Map<String, Object> a = map(o.get("address"));
        info.putAll(obj("discount", str(o.get("discount")), "cb_used", str(o.get("cb_used")), "gc_used", str(o.get("gc_used")),
                "shipping_cost", str(o.get("shipping_cost")), "cod_fee", str(o.get("cod_fee")), "emi_fee", "0", "gifting_charge", "0",
                "subtotal", (long) num(o.get("subtotal")), "firstname", a.get("s_firstname"), "lastname", a.get("s_lastname"),
                "payment_method", obj("method", COD.equals(str(o.get("payment_option_id"))) ? "Cash on Delivery" : "Online payment", "payment_id", str(o.get("payment_option_id"))),
                "user", obj("email", o.get("email"), "s_phone", a.get("s_phone"), "s_firstname", a.get("s_firstname"), "s_lastname", a.get("s_lastname"),
                        "s_address", a.get("s_address"), "s_address_2", a.get("s_address_2"), "s_city", a.get("s_city"), "s_state", a.get("s_state"),
                        "s_zipcode", a.get("s_zipcode"), "profile_id", a.get("profile_id")),
                "products", detailProducts(o), "reasons", d.section("cancel_reasons")));
        String status = str(o.get("status"));
        Map<String, Object> shipments = obj("order_status", STATUS.getOrDefault(status, status), "order_status_admin", status,
                "status_msg", "Your order is " + STATUS.getOrDefault(status, status).toLowerCase(), "status_changed_date", str(o.get("timestamp")));
        if ("A".equals(status) || "C".equals(status)) {
            shipments.put("carrier_name", "Blue Courier");
            shipments.put("0", obj("carrier", "Blue Courier", "tracking_number", "BC" + o.get("order_id")));
        }
        List<Object> items = new ArrayList<>();
        for (Object p : map(o.get("products")).values()) items.add(p);
        return obj("status", 200, "order_info", info, "shipments", shipments, "items", items);
    }

    /**
     * The order's lines as OrderProductBean reads them: product_options as a list of the chosen
     * variants and variants_data with every option of the product and its variants by id.
     */
    private Map<String, Object> detailProducts(Map<String, Object> o) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(o.get("products")).entrySet()) {
            Map<String, Object> line = new LinkedHashMap<>(map(e.getValue()));
            Map<String, Object> chosen = map(line.get("product_options"));
            List<Object> options = new ArrayList<>(), variantsData = new ArrayList<>();
            Map<String, Object> p = d.product(str(line.get("product_id")));
            for (Object op : p == null ? arr() : list(p.get("options"))) {
                Map<String, Object> option = map(op);
                String optionId = str(option.get("option_id"));
                Map<String, Object> variants = new LinkedHashMap<>();
                for (Object v : list(option.get("variants"))) {
                    Map<String, Object> variant = map(v);
                    String variantId = str(variant.get("variant_id"));
                    variants.put(variantId, obj("option_id", optionId, "variant_id", variantId, "variant_name", variant.get("variant_name")));
                    if (variantId.equals(str(chosen.get(optionId)))) {
                        options.add(obj("option_id", optionId, "variant_id", variantId, "variant_name", variant.get("variant_name"), "option_name", option.get("option_name")));
                    }
                }
                variantsData.add(obj("option_id", optionId, "option_name", option.get("option_name"), "option_type", option.get("option_type"), "variants", variants));
            }
            line.put("product_options", options);
            line.put("variants_data", variantsData);
            out.put(e.getKey(), line);
        }
        return out;
    }

    private Object cancel(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        String status = o == null ? "" : str(o.get("status"));
        if (!"O".equals(status) && !"P".equals(status) && !"Q".equals(status) && !"N".equals(status)) {
            return obj("status", "Failed", "msg", "This order can no longer be cancelled");
        }
        o.put("status", "I");
        o.put("cancel_reason", r.p("reasons"));
        for (Object p : map(o.get("products")).values()) {
            Map<String, Object> prod = d.product(str(map(p).get("product_id")));
            prod.put("stock", (long) num(prod.get("stock")) + (long) num(map(p).get("amount")));
        }
        Map<String, Object> u = st.users.get(str(o.get("user_id")));
        if (u != null) u.put("cluesbucks", num(u.get("cluesbucks")) + num(o.get("cb_used")));
        return obj("status", "Successful", "msg", "Order " + o.get("order_id") + " cancelled");
    }

    private Object reorder(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null) return obj("status", 404, "message", "No such order");
        State.Cart cart = st.cart("u:" + o.get("user_id"));
        int added = 0;
        for (Object p : map(o.get("products")).values()) {
            Map<String, Object> line = map(p);
            Map<String, Object> prod = d.product(str(line.get("product_id")));
            if (prod == null || num(prod.get("stock")) <= 0) continue;
            State.Line l = cart.lines.get(str(line.get("item_id")));
            if (l == null) {
                l = new State.Line();
                l.itemId = str(line.get("item_id"));
                l.productId = str(line.get("product_id"));
                l.options = map(line.get("product_options"));
                cart.lines.put(l.itemId, l);
            }
            l.qty = (int) Math.min(num(prod.get("stock")), l.qty + num(line.get("amount")));
            added++;
        }
        if (added == 0) return obj("status", 400, "message", "None of these products is in stock");
        return obj("status", 200, "message", added + " product(s) added to your cart");
    }

    private Object editOrder(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null) return obj("status", 404, "message", "No such order");
        String status = str(o.get("status"));
        // Status codes as EditOrderActivity knows them: 5003 in transit, 5127 bad phone, 5129 pincode not served.
        if (!"O".equals(status) && !"P".equals(status) && !"Q".equals(status)) return obj("status", 5003, "message", "This order has shipped");
        Map<String, Object> info = r.obj("user_info");
        if (!info.isEmpty()) {
            if (!str(info.get("s_phone")).matches("\\d{10}")) return obj("status", 5127, "message", "Please enter a 10 digit mobile number");
            if (d.pincode(str(info.get("s_zipcode"))) == null) return obj("status", 5129, "message", "We do not deliver to this pincode");
            map(o.get("address")).putAll(info);
        }
        for (Object pi : r.list("product_info")) {
            Map<String, Object> line = map(map(o.get("products")).get(str(map(pi).get("item_id"))));
            if (!line.isEmpty()) {
                Map<String, Object> options = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : map(map(pi).get("product_options")).entrySet()) options.put(e.getKey(), str(e.getValue()));
                line.put("product_options", options);
            }
        }
        return obj("status", 200, "message", "Order updated");
    }

    /**
     * The order's status history as TrackOrderActivity reads it: status codes (O placed, A shipped,
     * H delivered, I cancelled) with epoch seconds, and the estimated dates of its four steps
     * (approved, processed, shipped, delivered) in epoch seconds, from the delivery pincode's days.
     */
    private Object trackStatus(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null) return UserApi.soaFail("No such order", "order_id");
        long t = (long) num(o.get("timestamp"));
        List<Object> steps = new ArrayList<>();
        String status = str(o.get("status"));
        if ("C".equals(status)) steps.add(obj("status", "H", "timestamp", String.valueOf(t + 3 * 86400), "description", "Delivered"));
        if ("A".equals(status) || "C".equals(status)) steps.add(obj("status", "A", "timestamp", String.valueOf(t + 86400), "description", "Handed to Blue Courier"));
        if ("I".equals(status)) steps.add(obj("status", "I", "timestamp", String.valueOf(t + 600), "description", "Cancelled at your request"));
        steps.add(obj("status", "O", "timestamp", String.valueOf(t), "description", "We have received your order"));
        Map<String, Object> pin = d.pincode(str(map(o.get("address")).get("s_zipcode")));
        long days = pin == null ? 5 : (long) num(pin.get("days"));
        return UserApi.soaOk(obj("status_info", steps, "estimated_dates", obj("approved", String.valueOf(t), "processed", String.valueOf(t + 3600),
                "shipped", String.valueOf(t + 86400), "delivered", String.valueOf(t + days * 86400))));
    }

    /** The courier's scans of a shipped order, by carrier, as TrackOrderActivity reads them. */
    private Object trackCourier(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null || !"A".equals(o.get("status")) && !"C".equals(o.get("status"))) return UserApi.soaOk(obj("scans", obj()));
        String city = str(map(o.get("address")).get("s_city"));
        long t = (long) num(o.get("timestamp"));
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
        java.time.ZonedDateTime shipped = java.time.Instant.ofEpochSecond(t + 86400).atZone(java.time.ZoneId.systemDefault());
        // The courier picks it up an hour after the shop hands it over, whatever the time of day.
        java.time.ZonedDateTime picked = shipped.plusHours(1);
        List<Object> scans = arr(obj("status", "Picked up", "location", "Hub", "date", picked.format(day), "time", picked.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss"))));
        scans.add(obj("status", "C".equals(o.get("status")) ? "Delivered" : "In transit", "location", city, "date", shipped.plusDays(1).format(day), "time", "15:30:00"));
        return UserApi.soaOk(obj("scans", obj("Blue Courier", scans)));
    }

    /** Test hook: move an order along (e.g. status=C for delivered), as the warehouse would. */
    private Object testOrderStatus(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null) return obj("status", 404, "message", "No such order");
        o.put("status", r.p("status"));
        return obj("status", 200, "order_id", o.get("order_id"), "order_status", o.get("status"));
    }

    // ---------------------------------------------------------------- returns

    private Map<String, Object> findReturn(String orderId) {
        for (Map<String, Object> ret : st.returns.values()) if (str(ret.get("order_id")).equals(orderId) && !"cancelled".equals(ret.get("state"))) return ret;
        return null;
    }

    private Map<String, Object> orderPin(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id", r.p("orderId")));
        String pin = r.p("pinCode", r.p("pincode"));
        if (pin.isEmpty() && o != null) pin = str(map(o.get("address")).get("s_zipcode"));
        return d.pincode(pin);
    }

    /** The return form in the shape ReturnFormBean reads: keyed reasons, actions and buckets, the order and its user. */
    private Object returnForm(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null || !str(o.get("user_id")).equals(r.p("user_id"))) return obj("status", 404, "message", "No such order");
        Map<String, Object> products = new LinkedHashMap<>();
        for (Object p : map(o.get("products")).values()) {
            Map<String, Object> line = new LinkedHashMap<>(map(p));
            line.put("cart_id", line.get("item_id"));
            products.put(str(line.get("item_id")), line);
        }
        Map<String, Object> a = map(o.get("address"));
        Map<String, Object> reasons = new LinkedHashMap<>(), buckets = new LinkedHashMap<>();
        for (Object x : d.section("return_reasons")) {
            Map<String, Object> rr = map(x);
            buckets.put(str(rr.get("bucket_id")), rr.get("bucket"));
            reasons.put(str(rr.get("reason_id")), obj("property_id", rr.get("reason_id"), "property", rr.get("reason"), "bucket_id", rr.get("bucket_id"),
                    "picture_required", rr.get("picture_required"), "approval_required", "N", "merchant_approval_required", "N"));
        }
        List<Object> neft = new ArrayList<>(st.bankAccounts.getOrDefault(str(o.get("user_id")), new ArrayList<>()));
        java.util.Collections.reverse(neft);
        List<Object> bankNames = new ArrayList<>();
        for (Object b : d.section("banks")) bankNames.add(obj("payment_option_id", map(b).get("bank_id"), "name", map(b).get("bank_name"), "status", "A"));
        return obj("status", 200, "response", obj("order_return_modes", obj("refund_in_ac", 1, "refund_in_cb", 1, "replacement", 1),
                "self_dispatched_courrier_refund_amount", "50", "store_drop_incentive_amount", "30", "bankName", bankNames,
                "reasons", reasons, "rma_status_bucket", buckets, "actions", obj(
                        "1", obj("property_id", "1", "property", "Refund", "customer_message", "Get your money back", "picture_required", "N", "approval_required", "N"),
                        "2", obj("property_id", "2", "property", "Replacement", "customer_message", "Get the same product again", "picture_required", "N", "approval_required", "N")),
                "order_info", obj("order_id", o.get("order_id"), "timestamp", str(o.get("timestamp")), "status", o.get("status"), "total", str(o.get("total")),
                        "subtotal", (long) num(o.get("subtotal")), "cb_used", str(o.get("cb_used")), "payment_option_id", str(o.get("payment_option_id")),
                        "payment_method", obj("payment_id", str(o.get("payment_option_id"))), "products", products,
                        "user", obj("user_id", o.get("user_id"), "profile_id", a.get("profile_id"), "firstname", a.get("s_firstname"), "lastname", a.get("s_lastname"),
                                "s_firstname", a.get("s_firstname"), "s_lastname", a.get("s_lastname"), "s_phone", a.get("s_phone"), "s_address", a.get("s_address"),
                                "s_address_2", a.get("s_address_2"), "s_city", a.get("s_city"), "s_state", a.get("s_state"), "s_zipcode", a.get("s_zipcode"))),
                "paymentmode", COD.equals(str(o.get("payment_option_id"))) ? "COD" : "Prepaid", "neft_details", neft));
    }

    private Object submitReturn(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o == null || !"C".equals(o.get("status"))) {
            return obj("response", obj("status", "fail", "response", obj("message", "Only delivered orders can be returned")));
        }
        String id = st.nextId();
        // The form sends items=[cart id] and each item as returns{cart id: {product_id, amount (the quantity), reason}}:
        // the refund is what was paid for those.
        List<Object> items = r.list("items");
        long refund = 0;
        for (Object it : items) {
            Map<String, Object> line = map(map(o.get("products")).get(str(it)));
            refund += (long) num(line.get("price")) * Math.max(1, (long) num(map(r.obj("returns").get(str(it))).get("amount")));
        }
        if (refund == 0) refund = (long) num(o.get("subtotal"));
        Map<String, Object> ret = obj("return_id", id, "order_id", o.get("order_id"), "user_id", o.get("user_id"), "timestamp", System.currentTimeMillis() / 1000,
                "status_description", "Return requested", "state", "requested", "refund", refund, "refund_mode", r.p("refund_mode", "bank"),
                "action", r.p("action"), "reason", r.p("reason", r.p("meta_reason")), "comments", new ArrayList<>(), "ticket_id", "T" + id,
                "items", items, "shipping_mode", r.p("shipping_mode"), "pictures", r.list("upload_rma_pic"));
        st.returns.put(id, ret);
        o.put("status", "R");
        return obj("response", obj("status", "success", "response", obj("message", "Your return request " + id + " is placed", "return_id", id)));
    }

    /** The order line that the return names (its first cart id), or the order's first line when it names none. */
    private static Map<String, Object> returnedLine(Map<String, Object> ret, Map<String, Object> o) {
        List<Object> items = list(ret.get("items"));
        return map(items.isEmpty() ? map(o.get("products")).values().iterator().next() : map(o.get("products")).get(str(items.get(0))));
    }

    /** Stores the multipart part product_image (the file a VolleyMultipartRequest sends) and answers its URL. */
    private Object uploadImage(Req r) {
        String type = r.header("Content-Type");
        int b = type.indexOf("boundary=");
        // The body's bytes as chars one to one, so positions found in the text are byte positions.
        String body = new String(r.rawBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        int part = b < 0 ? -1 : body.indexOf("name=\"product_image\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : body.indexOf("\r\n--" + type.substring(b + 9).trim(), start + 4);
        if (end < 0 || end == start + 4) return obj("status", 400, "data", obj("message", "No image"));
        String path = "u/" + st.nextId() + "_1.png";
        st.uploads.put(path, java.util.Arrays.copyOfRange(r.rawBytes, start + 4, end));
        return obj("status", 200, "data", obj("message", "https://cdn.assets.example/" + path));
    }

    private Object returnList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ret : st.returns.values()) {
            if (!str(ret.get("user_id")).equals(r.p("user_id"))) continue;
            Map<String, Object> o = st.orders.get(str(ret.get("order_id")));
            Map<String, Object> first = returnedLine(ret, o);
            boolean open = "requested".equals(ret.get("state"));
            // The customer sends it back: the courier form is offered until its details are in.
            boolean courierForm = open && "cust_will_send_product".equals(str(ret.get("shipping_mode"))) && !ret.containsKey("tracking_no");
            out.add(0, obj("order_id", ret.get("order_id"), "return_id", ret.get("return_id"), "item_price", str(ret.get("refund")),
                    "item_id", first.get("item_id"), "item_qty", str(first.get("amount")), "product_id", first.get("product_id"),
                    "product_name", first.get("product_name"), "image_path", first.get("image_path"), "status_description", ret.get("status_description"),
                    "order_date", num(o.get("timestamp")), "return_date", num(ret.get("timestamp")), "order_status", open ? "R" : "4",
                    "cancel_return_link", open ? "Y" : "N", "upload_track_link", courierForm ? "Y" : "N", "dispatch_form_eligible", courierForm ? 1 : 0));
        }
        // Newest first, 10 a page.
        int page = Math.max(1, (int) num(r.p("page", "1")));
        return obj("status", 200, "response", obj("returns_data", new ArrayList<>(out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10)))));
    }

    private Object cancelReturn(Req r) {
        Map<String, Object> ret = st.returns.get(r.p("return_id"));
        if (ret == null || !"requested".equals(ret.get("state")) || !str(ret.get("order_id")).equals(r.p("order_id"))) {
            return obj("response", obj("status", "fail", "response", obj("error_msg", "This return cannot be cancelled")));
        }
        ret.put("state", "cancelled");
        ret.put("status_description", "Return Cancelled By Customer");
        Map<String, Object> o = st.orders.get(str(ret.get("order_id")));
        if (o != null) o.put("status", "C");
        return obj("response", obj("status", "success", "message", "Return cancelled"));
    }

    private Object returnDetail(Req r) {
        Map<String, Object> ret = st.returns.get(r.p("return_id"));
        if (ret == null || !str(ret.get("user_id")).equals(r.p("user_id"))) return obj("status", 404, "message", "No such return");
        Map<String, Object> o = st.orders.get(str(ret.get("order_id")));
        // ReturnDetailBean reads one returned item.
        Map<String, Object> line = returnedLine(ret, o);
        Map<String, Object> item = obj("product_id", line.get("product_id"), "item_id", line.get("item_id"), "product_name", line.get("product_name"),
                "price", str(line.get("price")), "returned_item_quantity", str(line.get("amount")), "image_path", line.get("image_path"));
        // The form sends refund_in_ac or refund_in_cb; a bank account chosen later makes it a bank refund.
        boolean bank = !"refund_in_cb".equals(str(ret.get("refund_mode")));
        return obj("status", 200, "response", obj("return_id", ret.get("return_id"), "order_id", ret.get("order_id"), "user_id", ret.get("user_id"),
                "return_status_description", ret.get("status_description"), "order_status_description", "Delivered", "status", ret.get("state"),
                "return_reason_description", ret.get("reason"), "action_description", "2".equals(str(ret.get("action"))) ? "Replacement" : "Refund",
                "ticket_id", ret.get("ticket_id"), "return_date", str(ret.get("timestamp")), "order_date", str(o.get("timestamp")),
                "refund_in_ac", bank ? "Y" : "N", "refund_in_cb", bank ? "N" : "Y",
                "cust_will_send_product", "cust_will_send_product".equals(str(ret.get("shipping_mode"))) ? "Y" : "N",
                "commentlist", arr(), "items", item, "imagelist", pictures(ret),
                "refund_info", obj("refund_id", "RF" + ret.get("return_id"), "total_refund", str(ret.get("refund")), "refund_mode", ret.get("refund_mode"),
                        "status", "requested".equals(ret.get("state")) ? "Pending" : "Cancelled",
                        "expected_refund_date", java.time.LocalDate.now().plusDays(7).toString(), "pgw_refund", str(ret.get("refund")), "cb_refund", "0", "gc_refund", "0")));
    }

    /** The return's pictures as imagelist entries {id, image}. */
    private List<Object> pictures(Map<String, Object> ret) {
        List<Object> out = new ArrayList<>();
        for (Object url : list(ret.get("pictures"))) out.add(obj("id", String.valueOf(out.size() + 1), "image", url));
        return out;
    }

    private Object returnComments(Req r) {
        Map<String, Object> ret = st.returns.get(r.p("return_id"));
        return obj("status", 200, "response", ret == null ? arr() : ret.get("comments"));
    }

    private Object addReturnComment(Req r) {
        if (r.p("comment").trim().isEmpty()) return obj("status", "fail", "message", "Empty comment");
        for (Map<String, Object> ret : st.returns.values()) {
            if (str(ret.get("ticket_id")).equals(r.p("ticket_id"))) {
                // "created" as the app reads it: yyyy-MM-dd HH:mm:ss.
                String created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
                list(ret.get("comments")).add(obj("body", r.p("comment"), "type", "C", "created", created, "poster", r.p("email_id")));
                return obj("status", "success", "message", "Comment added");
            }
        }
        return obj("status", "fail", "message", "No such ticket");
    }

    private Object courier(Req r) {
        Map<String, Object> ret = st.returns.get(r.p("return_id"));
        // UploadCourierActivity reads a numeric status (200) and, on failure, data.message.
        if (ret == null || !str(ret.get("user_id")).equals(r.p("user_id"))) return obj("status", 404, "data", obj("message", "No such return"));
        if (!"requested".equals(ret.get("state"))) return obj("status", 400, "data", obj("message", "This return is closed"));
        ret.put("tracking_no", r.p("tracking_no"));
        ret.put("status_description", "Product shipped back by you");
        return obj("status", 200, "data", obj("message", "Courier details saved"));
    }

    // ---------------------------------------------------------------- reviews and feedback

    private Map<String, Object> orderLine(Map<String, Object> o, String pid) {
        if (o == null) return null;
        for (Object p : map(o.get("products")).values()) if (str(map(p).get("product_id")).equals(pid)) return map(p);
        return null;
    }

    private Object pendingReview(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        Map<String, Object> line = orderLine(o, r.p("product_id"));
        if (line == null) return obj("status", 404, "message", "No such order item");
        Map<String, Object> p = d.product(r.p("product_id"));
        Map<String, Object> seller = d.seller(str(p.get("company_id")));
        // RateProductActivity reads response[0]; an item already reviewed has nothing to rate.
        if (o.containsKey("reviewed")) return obj("status", 200, "response", arr());
        return obj("status", 200, "response", arr(obj("merchant_details", obj("company_id", str(seller.get("company_id")), "company_name", seller.get("company"), "merchant_logo_url", Data.image(r.base, "m", seller.get("company_id"), 1),
                "merchant_rating", str(seller.get("rating"))), "product_details", obj("product_name", p.get("product"), "product_image", line.get("image_path"),
                "product_rating", str(p.get("average_rating")), "total", str(o.get("total")), "status", o.get("status"), "sale_date", str(o.get("timestamp"))))));
    }

    private Object addReview(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (orderLine(o, r.p("product_id")) == null) return obj("status", "404", "message", "Only products you bought can be reviewed");
        Map<String, Object> u = st.users.get(r.p("user_id"));
        String name = u == null ? "Customer" : str(u.get("firstname")).isEmpty() ? "Customer" : str(u.get("firstname"));
        st.addedReviews.computeIfAbsent(r.p("product_id"), k -> new ArrayList<>()).add(obj("name", name, "rating", (long) num(r.p("product_rating")),
                "message", r.p("review"), "timestamp", System.currentTimeMillis() / 1000, "user_id", r.p("user_id")));
        o.put("reviewed", true);
        return obj("status", "200", "message", "Thanks for your review");
    }

    private Object dismissReview(Req r) {
        Map<String, Object> o = st.orders.get(r.p("order_id"));
        if (o != null) o.put("reviewed", true);
        return obj("status", "200", "message", "success");
    }

    private Object reviewList(Req r) {
        boolean pending = !"completed".equals(r.p("type"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : st.ordersOf(r.p("user_id"))) {
            if (!"C".equals(o.get("status")) || o.containsKey("reviewed") == pending) continue;
            for (Object p : map(o.get("products")).values()) out.add(obj("order_id", o.get("order_id"), "product_id", map(p).get("product_id"),
                    "product_name", map(p).get("product_name"), "image_path", map(p).get("image_path")));
        }
        return obj("status", 200, "response", out);
    }

    private Object appFeedback(Req r) {
        if (r.p("concern").isEmpty() && r.p("suggestion").isEmpty()) return obj("status", "fail", "message", "Please tell us what went wrong");
        st.feedback.add(new LinkedHashMap<>(r.body));
        return obj("status", "success", "message", "Thanks for your feedback");
    }

    /** The NPS survey of one bought product: its questions until answered once, then "you already submitted". */
    private Object nps(Req r) {
        String key = r.p("order_id") + "/" + r.p("product_id");
        boolean done = false;
        for (Map<String, Object> f : st.feedback) if (key.equals(f.get("nps"))) done = true;
        if (orderLine(st.orders.get(r.p("order_id")), r.p("product_id")) == null) return obj("status", 404, "response", "No such order item");
        if (done) return obj("status", 200, "response", "You already submitted");
        if ("POST".equals(r.method)) {
            Map<String, Object> answers = r.obj("question");
            if (answers.size() < NPS_QUESTIONS.length) return obj("status", 400, "response", "Please answer all questions");
            Map<String, Object> f = new LinkedHashMap<>(r.body);
            f.put("nps", key);
            st.feedback.add(f);
            return obj("status", 200, "response", "Survey Added");
        }
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < NPS_QUESTIONS.length; i++) {
            out.add(obj("id", String.valueOf(i + 1), "questionnaire", NPS_QUESTIONS[i], "label1", "Very poor", "label2", "Poor",
                    "label3", "Average", "label4", "Good", "label5", "Excellent"));
        }
        return obj("status", 200, "response", out);
    }

    private static final String[] NPS_QUESTIONS = {"How was the delivery speed?", "How was the packaging?", "How is the product quality?"};

    // ---------------------------------------------------------------- support tickets

    private Object support(Req r) {
        if ("listissues".equals(r.p("action"))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.tickets) if (r.p("order_id").isEmpty() || str(t.get("order_id")).equals(r.p("order_id"))) out.add(t);
            return obj("status", "success", "response", out);
        }
        if ("POST".equals(r.method) && (r.has("message") || r.has("subject"))) {
            Map<String, Object> u = st.userByLogin(r.p("email"));
            Map<String, Object> o = st.orders.get(r.p("orderid"));
            if (u == null || o == null || !str(o.get("user_id")).equals(str(u.get("user_id")))) {
                return obj("status", "fail", "statusName", "failed", "response", "We could not find this order in your account");
            }
            String number = "TK" + st.nextId();
            String now = java.time.LocalDate.now().toString();
            // issue_id is the issue type (subject), which the form matches against open tickets.
            st.tickets.add(obj("order_id", r.p("orderid"), "issue_id", r.p("subject"), "service_type", "order", "customer_comments", r.p("message"),
                    "ticket_number", number, "ticket_channel", "app", "date", now, "last_modified", now,
                    "customer_name", u == null ? "" : u.get("firstname"), "customer_contact", u == null ? "" : u.get("phone"), "customer_email", r.p("email"),
                    "status", "Open", "ticket_status", "Open", "user_id", u == null ? "" : u.get("user_id"), "sub_issue_id", r.p("subissues"),
                    "sub_sub_issue_id", r.p("sub_subissues"), "subject", r.p("subject")));
            return obj("status", "success", "statusName", "success", "response", "Your ticket " + number + " is raised. We will get back to you within 48 hours.");
        }
        List<Object> issues = d.section("support_issues");
        if (r.has("parent_id")) {
            for (Object o : issues) if (str(map(o).get("issue_id")).equals(r.p("parent_id"))) issues = list(map(o).get("children"));
            if (issues == d.section("support_issues")) issues = arr();
        }
        List<Object> out = new ArrayList<>();
        for (Object o : issues) out.add(obj("issue_id", map(o).get("issue_id"), "name", map(o).get("name"), "has_children", list(map(o).get("children")).isEmpty() ? 0 : 1));
        return obj("status", "success", "response", out);
    }

    /** A reply on a ticket from the help pages. */
    private Object ticketThread(Req r) {
        for (Map<String, Object> t : st.tickets) {
            if (str(t.get("ticket_number")).equals(r.p("ticketNum"))) {
                t.put("customer_comments", t.get("customer_comments") + "\n" + r.p("message"));
                t.put("last_modified", java.time.LocalDate.now().toString());
                return obj("status", "success", "message", "Reply added");
            }
        }
        return obj("status", "fail", "message", "No such ticket");
    }

    // ---------------------------------------------------------------- stores

    private Object storeStates(Req r) {
        Map<String, Object> states = new LinkedHashMap<>();
        for (Object o : d.section("stores")) {
            Map<String, Object> s0 = map(o);
            String state = str(s0.get("state"));
            String code = Data.slug(state).toUpperCase();
            Map<String, Object> e = map(states.computeIfAbsent(code, k -> obj("state", state, "cities", new ArrayList<>())));
            if (!list(e.get("cities")).contains(s0.get("warehouse_city"))) list(e.get("cities")).add(s0.get("warehouse_city"));
        }
        return obj("status", 200, "response", obj("data", states));
    }

    private Object stores(Req r) {
        List<Object> out = new ArrayList<>();
        String state = r.p("state");
        for (Object o : d.section("stores")) {
            Map<String, Object> s0 = map(o);
            boolean stateOk = state.isEmpty() || state.equalsIgnoreCase(str(s0.get("state"))) || state.equalsIgnoreCase(Data.slug(str(s0.get("state"))));
            if (stateOk && (r.p("city").isEmpty() || r.p("city").equalsIgnoreCase(str(s0.get("warehouse_city"))))) out.add(s0);
        }
        return obj("status", 200, "response", out);
    }

    private Object nearbyStore(Req r) {
        Map<String, Object> pin = d.pincode(r.p("pincode"));
        List<Object> out = new ArrayList<>();
        for (Object o : d.section("stores")) if (pin != null && str(map(o).get("pincode")).equals(pin.get("pincode"))) out.add(o);
        if (out.isEmpty() && !d.section("stores").isEmpty()) out.add(d.section("stores").get(0));
        return obj("status", 200, "response", out.subList(0, Math.min(out.size(), (int) num(r.p("limit", "5")))));
    }

    // ---------------------------------------------------------------- bank accounts for refunds

    private Object bankAccounts(Req r) {
        List<Map<String, Object>> l = st.bankAccounts.getOrDefault(r.p("user_id"), new ArrayList<>());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : l) if (r.p("user_neft_id").isEmpty() || str(a.get("user_neft_id")).equals(r.p("user_neft_id"))) out.add(a);
        // A user without accounts gets no bank_details (the app then asks for the OTP or password before adding one).
        if (out.isEmpty()) return obj("status", 200, "response", obj());
        return obj("status", 200, "response", obj("bank_details", out), "bank_details", out);
    }

    private Object saveBankAccount(Req r) {
        if (r.has("update_account_status")) {
            // Activate or deactivate a saved account.
            for (Map<String, Object> x : st.bankAccounts.getOrDefault(r.p("user_id"), new ArrayList<>())) {
                if (str(x.get("user_neft_id")).equals(r.p("user_neft_id"))) {
                    x.put("is_active", r.p("is_active"));
                    return obj("status", 200, "message", "Y".equals(r.p("is_active")) ? "Account activated" : "Account deactivated");
                }
            }
            return obj("status", 404, "message", "No such bank account");
        }
        if (!r.p("ifsc_code").matches("[A-Za-z]{4}0[A-Za-z0-9]{6}")) return obj("status", 400, "message", "Please enter a valid IFSC code");
        if (!r.p("account_no").matches("\\d{6,18}")) return obj("status", 400, "message", "Please enter a valid account number");
        List<Map<String, Object>> l = st.bankAccounts.computeIfAbsent(r.p("user_id"), k -> new ArrayList<>());
        Map<String, Object> a = null;
        for (Map<String, Object> x : l) if (str(x.get("user_neft_id")).equals(r.p("user_neft_id"))) a = x;
        if (a == null) {
            a = obj("user_neft_id", st.nextId());
            l.add(a);
        }
        String bankName = "";
        for (Object b : d.section("banks")) if (str(map(b).get("bank_id")).equals(r.p("bank_id"))) bankName = str(map(b).get("bank_name"));
        a.putAll(obj("account_name", r.p("account_name"), "account_holder_name", r.p("account_name"), "bank_id", r.p("bank_id"), "bank_name", bankName,
                "account_no", r.p("account_no"), "ifsc_code", r.p("ifsc_code").toUpperCase(), "bank_branch", r.p("bank_branch"),
                "bank_account_type", r.p("bank_account_type", "savings"), "status", "A", "is_active", "Y"));
        return obj("status", 200, "message", "Bank account saved", "response", a);
    }

    /** The IFSC directory's entries matching the filter (null: all), one per distinct id, as {idKey, nameKey}. */
    private List<Object> ifscLevel(Map<String, String> filter, String idKey, String nameKey) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Object o : d.section("ifsc_branches")) {
            Map<String, Object> b = map(o);
            boolean match = true;
            if (filter != null) for (Map.Entry<String, String> f : filter.entrySet()) match &= str(b.get(f.getKey())).equals(f.getValue());
            if (!match) continue;
            String id = str(b.get(idKey));
            if ("bank_id".equals(idKey)) {
                out.putIfAbsent(id, obj("bank_id", id, "bank_name", bankName(id)));
            } else {
                out.putIfAbsent(id, obj(idKey, id, nameKey, b.get(nameKey.equals("city_name") ? "city" : nameKey)));
            }
        }
        return new ArrayList<>(out.values());
    }

    private String bankName(String bankId) {
        for (Object b : d.section("banks")) if (str(map(b).get("bank_id")).equals(bankId)) return str(map(b).get("bank_name"));
        return "";
    }

    /** Find IFSC, level by level: a state's cities, a city's banks, a bank's branches there, then the branch's IFSC. */
    private Object ifscSearch(Req r) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("state_id", r.p("state_id"));
        if (!r.has("city_id")) return obj("status", 200, "response", ifscLevel(f, "city_id", "city_name"));
        f.put("city_id", r.p("city_id"));
        if (!r.has("bank_id")) return obj("status", 200, "response", ifscLevel(f, "bank_id", "bank_name"));
        f.put("bank_id", r.p("bank_id"));
        if (!r.has("branch_id")) return obj("status", 200, "response", ifscLevel(f, "branch_id", "branch_name"));
        f.put("branch_id", r.p("branch_id"));
        for (Object o : d.section("ifsc_branches")) {
            Map<String, Object> b = map(o);
            boolean match = true;
            for (Map.Entry<String, String> e : f.entrySet()) match &= str(b.get(e.getKey())).equals(e.getValue());
            if (match) return obj("status", 200, "response", obj("ifsc_code", b.get("ifsc")));
        }
        return obj("status", 404, "message", "No IFSC found");
    }

    /** The bank and branch of an IFSC. */
    private Object ifscDetails(Req r) {
        for (Object o : d.section("ifsc_branches")) {
            Map<String, Object> b = map(o);
            if (str(b.get("ifsc")).equalsIgnoreCase(r.p("ifsc_code").trim())) {
                return obj("status", 200, "response", obj("ifsc_code", b.get("ifsc"), "bank", obj("bank_id", b.get("bank_id"), "bank_name", bankName(str(b.get("bank_id")))),
                        "branch", obj("branch_id", b.get("branch_id"), "branch_name", b.get("branch_name"), "city", b.get("city"), "state", b.get("state"))));
            }
        }
        return obj("status", 400, "message", "invalid IFSC code");
    }

    /** A return's refund goes to the chosen bank account. */
    private Object refundMode(Req r) {
        for (Map<String, Object> ret : st.returns.values()) {
            if (("RF" + ret.get("return_id")).equals(r.p("refund_id"))) {
                for (Map<String, Object> a : st.bankAccounts.getOrDefault(str(ret.get("user_id")), new ArrayList<>())) {
                    if (str(a.get("user_neft_id")).equals(r.p("user_neft_id"))) {
                        ret.put("refund_mode", "bank");
                        ret.put("user_neft_id", a.get("user_neft_id"));
                        return obj("status", 200, "message", "Refund mode changed", "response", obj("success", 1));
                    }
                }
                return obj("status", 200, "message", "No such bank account", "response", obj("success", 0));
            }
        }
        return obj("status", 404, "message", "No such refund", "response", obj("success", 0));
    }

    private Object sendOtp(Req r) {
        Map<String, Object> to = r.obj("to");
        String key = str(to.get("phone")).isEmpty() ? str(to.get("email")) : str(to.get("phone"));
        if (key.isEmpty()) key = r.p("value");
        if (key.isEmpty()) return obj("status", 400, "message", "Nowhere to send the OTP");
        st.newOtp(key);
        return obj("status", 200, "message", "OTP sent", "response", obj("sent_to", key));
    }

    private Object verifyOtp(Req r) {
        String key = r.p("phone", r.p("value", r.p("email")));
        if (!st.checkOtp(key, r.p("otp"))) return obj("status", 400, "message", "The OTP is not correct");
        return obj("status", 200, "message", "Verified");
    }

    // ---------------------------------------------------------------- sell your phone

    /** The questions of the quote: label, answer_key, then two options as key, value and the share of the price kept. */
    private static final Object[][] RESELL_QUESTIONS = {
            {"Does the phone switch on?", "mobile_switch", "Y", "Yes", 1.0, "N", "No", 0.25},
            {"Is the screen broken or cracked?", "mobile_screen", "Y", "Yes", 0.5, "N", "No", 1.0}};

    /** The phones (Mobiles, category 110) of a brand that the shop buys back. */
    private List<Map<String, Object>> phones(String brandId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : d.products) if (str(p.get("brand_id")).equals(brandId) && d.inCategory(p, "110")) l.add(p);
        return l;
    }

    /**
     * GET type=dropdown: [brands, models, questions] each {label, data}, with the banners in additional_info;
     * with brand_id: [models]. POST {model_id, pin_code, zone, answers}: the quote, kept under its info_id.
     */
    private Object resell(Req r) {
        if ("dropdown".equals(r.p("type"))) {
            if (!r.has("brand_id")) {
                List<Object> brands = new ArrayList<>();
                for (Object b : d.section("brands")) if (!phones(str(map(b).get("brand_id"))).isEmpty()) brands.add(obj("id", str(map(b).get("brand_id")), "label", map(b).get("brand_name")));
                List<Object> questions = new ArrayList<>();
                for (Object[] q : RESELL_QUESTIONS) questions.add(obj("label", q[0], "answer_key", q[1], "option_type", "R",
                        "options", arr(obj("key", q[2], "value", q[3]), obj("key", q[5], "value", q[6]))));
                return obj("status", 200, "response", arr(obj("label", "Mobile Brand", "data", brands), obj("label", "Mobile Model", "data", arr()),
                        obj("label", "Mobile Condition", "data", questions)),
                        "additional_info", obj("banner_url", arr(Data.image(r.base, "b", "c2b", 1), Data.image(r.base, "b", "c2b", 2))));
            }
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> p : phones(r.p("brand_id"))) models.add(obj("id", str(p.get("product_id")), "label", p.get("product")));
            return obj("status", 200, "response", arr(obj("label", "Mobile Model", "data", models)));
        }
        Map<String, Object> p = d.product(r.p("model_id"));
        if (p == null || !d.inCategory(p, "110")) return obj("status", 404, "message", "Please select a valid model");
        double price = num(p.get("price")) * 0.35;
        Map<String, Object> quote = obj("info_id", st.nextId(), "model_id", str(p.get("product_id")), "model", p.get("product"), "brand_name", p.get("brand"),
                "pid", str(p.get("product_id")), "pin_code", r.p("pin_code"));
        for (Object[] q : RESELL_QUESTIONS) {
            String a = r.p((String) q[1]);
            if (!a.equals(q[2]) && !a.equals(q[5])) return obj("status", 400, "message", "Please answer '" + q[0] + "'");
            price *= (double) (a.equals(q[2]) ? q[4] : q[7]);
            quote.put((String) q[1], a);
        }
        quote.put("price", String.valueOf(Math.round(price)));
        st.resaleQuotes.put(str(quote.get("info_id")), quote);
        return obj("status", 200, "response", obj("selling_price", quote.get("price"), "merchant_id", str(p.get("company_id")), "info_id", quote.get("info_id")));
    }

    /** The quote kept under info_id, as a one-entry list; an unknown id gives an empty list. */
    private Object resaleInfo(Req r) {
        Map<String, Object> q = st.resaleQuotes.get(r.p("info_id"));
        return q == null ? obj("status", 404, "message", "No such quote", "response", arr()) : obj("status", 200, "response", arr(q));
    }

    /** The latest quote for the product, or null. */
    private Map<String, Object> resaleQuote(String productId) {
        Map<String, Object> found = null;
        for (Map<String, Object> q : st.resaleQuotes.values()) if (str(q.get("pid")).equals(productId)) found = q;
        return found;
    }
}
