// Stand-in for the shop's server: app config, sign-in (password, OTP, guest, social), registration,
// password reset, phone change, zones and pincodes, profile, addresses, credits and refer-and-earn.
// OTPs are random 4-digit codes kept in the state; tests read them at GET /__test/otp?phone=<login>.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Json.arr;
import static server.Json.list;
import static server.Json.map;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

public class UserApi {

    private final StandInServer s;
    private final Data d;
    private final State st;
    /** What the social sign-in service tells about a token (set by the host: GET __test/social). */
    private final Map<String, Map<String, Object>> socialProfiles = new java.util.concurrent.ConcurrentHashMap<>();
    /** The account a login's pending OTP signs in (the one picked by link_email). */
    private final Map<String, String> otpAccount = new java.util.concurrent.ConcurrentHashMap<>();

    UserApi(StandInServer s) {
        this.s = s;
        this.d = s.data;
        this.st = s.state;
    }

    void register() {
        s.on("api/app/config", this::config);
        s.on("soa/v1/user/checkuserexists", this::checkUserExists);
        s.on("soa/v2/user/loginviaotp", this::sendLoginOtp);
        s.on("soa/v2/user/loginviaotp/verifyotp", this::verifyLoginOtp);
        s.on("soa/v1/user/login", this::passwordLogin);
        s.on("soa/v1/user/signup", this::guestSignup);
        s.on("soa/v2/user/signup", this::signup);
        s.on("soa/v1/user/signup/resendotp", this::signupResend);
        s.on("soa/v2/user/signup/verifyotp", this::verifySignup);
        s.on("soa/v1/user/signup/verifyotp", this::verifySignup);
        s.on("soa/v1/user/forgotpassword", this::forgotPassword);
        s.on("soa/v1/user/forgotpassword/verifyotp", this::verifyForgotPassword);
        s.on("soa/v1/user/resetpassword", this::resetPassword);
        s.on("soa/v1/user/updatephone/sendotp", this::updatePhoneSend);
        s.on("soa/v1/user/updatephone/verifyotp", this::updatePhoneVerify);
        s.on("soa/v2/user/fblogin", this::socialLogin);
        s.on("soa/v2/user/glogin", this::socialLogin);
        s.on("soa/v1/user/tclogin", this::socialLogin);
        s.on("soa/v2/user/fblinkemail", this::fbLinkEmail);
        s.on("soa/v2/user/fblinkemail/verifyotp", this::fbLinkEmailVerify);
        s.on("soa/v2/user/referralcodeverification", this::referralCheck);
        s.on("__test/social", r -> {
            socialProfiles.put(r.p("token"), obj("email", r.p("email"), "firstname", r.p("firstname"), "lastname", r.p("lastname")));
            return obj("token", r.p("token"), "email", r.p("email"));
        });
        s.on("soa/v1/userzone", this::userZone);
        s.on("soa/v1/pincode", this::pincodeZone);
        s.on("soa/v1/geo/usergeo", r -> soaOk(obj("saved", 1)));
        s.on("soa/v1/logger", r -> soaOk(obj("logged", 1)));
        s.on("api/user/summary", this::summary);
        s.on("api/user/account", this::account);
        s.on("api/user/profile", this::updateProfile);
        s.on("api/user/gender", this::updateGender);
        s.on("api/user/password", this::changePassword);
        s.on("api/user/cluesbucks", this::cluesBucks);
        s.on("api/user/notification", this::notification);
        s.on("api/address/profile", this::addressProfile);
        s.on("api/address/pincode", this::checkPincode);
        s.on("api/address/save", this::saveAddress);
        s.on("api/address/guest", this::saveAddress);
        s.on("api/offers/retention", this::retention);
        s.on("api/refer/code", this::referCode);
        s.on("api/refer/shorturl", r -> obj("status", 200, "message", "success", "short_url", r.base + "r/" + r.p("code"),
                "response", obj("short_url", r.base + "r/" + r.p("code"))));
        s.on("api/refer/friends", this::referFriends);
        s.on("api/refer/leaderboard", this::leaderboard);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> soaOk(Map<String, Object> data) {
        return obj("status", "success", "message", "success", "data", data, "extra", obj("errors", arr()));
    }

    static Map<String, Object> soaFail(String message, String key) {
        return obj("status", "fail", "message", message, "data", obj(),
                "extra", obj("errors", arr(obj("message", message, "key", key, "value", ""))));
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return text;
        }
    }

    /** The app sends passwords plain or hashed (Utils.getSignature = SHA-256 hex); either matches. */
    static boolean passwordMatches(String stored, String given) {
        return !stored.isEmpty() && (stored.equals(given) || sha256(stored).equals(given) || sha256(given).equals(stored));
    }

    private Map<String, Object> user(Req r) {
        return st.users.get(r.p("user_id"));
    }

    /** The signed-in user as Utils.saveLoginRegisterationDetails reads it. */
    private Map<String, Object> loginData(Map<String, Object> u) {
        String id = str(u.get("user_id"));
        List<Object> addresses = st.addresses(u);
        String gender = str(u.get("gender"));
        return obj("user_id", id, "email", u.get("email"), "phone", u.get("phone"), "firstname", u.get("firstname"), "lastname", u.get("lastname"),
                "gender", "M".equals(gender) ? 1 : "F".equals(gender) ? 2 : 0, "user_segment", Json.write(u.get("segment") instanceof List ? u.get("segment") : arr()), "user_offer", Json.write(u.get("offers") instanceof List ? u.get("offers") : arr()),
                "token", sha256("token" + id).substring(0, 32), "ttl", "86400", "secret", sha256("secret" + id).substring(0, 16),
                "soa_token", sha256("soa" + id).substring(0, 32), "profile_id", addresses.isEmpty() ? "" : str(map(addresses.get(0)).get("profile_id")),
                "user_verified", 1, "user_exists", 1, "total_cluesbucks", (long) num(u.get("cluesbucks")), "referral_code", u.get("referral_code"),
                "misc_data", arr());
    }

    private static boolean isPhone(String login) {
        return login.matches("\\d{10}");
    }

    // ---------------------------------------------------------------- config

    /** Settings the app keeps in its preferences (Utils.executeDealParsing). */
    private Object config(Req r) {
        Map<String, Object> c = d.config();
        return obj("status", "success", "message", "success", "response", obj(
                "is_referral_enable", true, "referral_inviter_amount", c.get("referral_inviter_amount"),
                "referral_acceptor_amount", c.get("referral_acceptor_amount"),
                "referral_user_message", "Join me on the store and get Rs. " + str(c.get("referral_acceptor_amount")) + " off your first order",
                // The credits' name: the app writes it after an amount ("Earn Rs. 100 Credits").
                "referral_cb_text", "Credits",
                "emi_min_amount", c.get("emi_min_amount"), "also_viewed_exp_num", 10, "is_combo_enable", false,
                "configFbLogin", true, "configSimiliarProductAndroid", true, "pers_enable_PDP_android", true, "qr_code_enabled", true,
                "is_continue_without_password", true, "is_searchHcategory_enable", true, "show_criteo_ads", true, "vip_gold_enabled", false,
                "config_sponsor_product_count", 0, "user_offer_link", r.base + "api/pages?page=user_agreement&key=YOUR_API_KEY",
                "app_update_available", false, "mfc_timer_value", c.get("mfc_timer_value"),
                // The concerns RateAppFeedbackActivity offers (kept as JSON text in its preferences).
                "configFeedbackMailerConcernBucket", Json.list(c.get("feedback_concerns"))));
    }

    // ---------------------------------------------------------------- sign-in

    private Object checkUserExists(Req r) {
        Map<String, Object> u = st.userByLogin(r.p("user_login"));
        return soaOk(obj("user_login", r.p("user_login"), "user_exists", u == null ? 0 : 1, "user_verified", u == null || str(u.get("phone")).isEmpty() ? 0 : 1));
    }

    /**
     * A number shared by several accounts (e.g. guest orders) fails with their e-mails in "value" (a
     * JSON array text) until the app sends the chosen one as link_email; the OTP then signs in that account.
     */
    private Object sendLoginOtp(Req r) {
        String login = r.p("user_login");
        Map<String, Object> u = st.userByLogin(login);
        if (u == null) return soaFail("No account found for " + login + ". Please register.", "user_login");
        List<Object> emails = new ArrayList<>();
        for (Map<String, Object> o : st.users.values()) if (login.equals(str(o.get("phone")))) emails.add(o.get("email"));
        if (emails.size() > 1) {
            String link = r.p("link_email");
            if (link.isEmpty()) return obj("status", "fail", "message", "This number has more than one account", "data", obj(),
                    "extra", obj("errors", arr(obj("message", "This number has more than one account. Please pick your e-mail", "key", "link_email",
                            "value", Json.write(emails)))));
            u = st.userByLogin(link);
            if (u == null || !login.equals(str(u.get("phone")))) return soaFail("This e-mail is not linked to " + login, "link_email");
        }
        otpAccount.put(login, str(u.get("user_id")));
        st.newOtp(login);
        return obj("status", "success", "message", "OTP sent to " + login, "data",
                obj("key", "otp_sms", "user_login", login, "user_exists", 1, "user_verified", 1, "profile_id", "", "misc_data", arr()));
    }

    private Object verifyLoginOtp(Req r) {
        String login = r.p("user_login");
        Map<String, Object> u = otpAccount.containsKey(login) ? st.users.get(otpAccount.get(login)) : st.userByLogin(login);
        if (u == null) return soaFail("No account found for " + login, "user_login");
        if (!st.checkOtp(login, r.p("otp"))) return soaFail("The OTP is not correct", "otp");
        return soaOk(loginData(u));
    }

    private Object passwordLogin(Req r) {
        Map<String, Object> u = st.userByLogin(r.p("user_login"));
        if (u == null) return soaFail("No account found for " + r.p("user_login"), "user_login");
        if (!passwordMatches(str(u.get("password")), r.p("password"))) return soaFail("Wrong password", "password");
        return soaOk(loginData(u));
    }

    /** v1 signup: a guest checkout account for an e-mail (or the existing one). */
    private Object guestSignup(Req r) {
        String email = r.p("email", r.p("user_login"));
        if (email.isEmpty()) return soaFail("Please enter your e-mail", "email");
        Map<String, Object> u = st.userByLogin(email);
        if (u == null) u = st.newUser(email, "");
        if (r.has("password")) u.put("password", r.p("password"));
        return soaOk(loginData(u));
    }

    private Object signup(Req r) {
        String phone = r.p("phone"), email = r.p("email");
        if (!isPhone(phone)) return soaFail("Please enter a 10 digit mobile number", "phone");
        if (st.userByLogin(phone) != null) return soaFail("This mobile number is already registered", "phone");
        if (!email.isEmpty() && st.userByLogin(email) != null) return soaFail("This e-mail is already registered", "email");
        st.newOtp(phone);
        return obj("status", "success", "message", "OTP sent to " + phone, "data", obj("email", email, "phone", phone,
                "firstname", r.p("firstname"), "lastname", r.p("lastname"), "misc_data", arr()));
    }

    private Object signupResend(Req r) {
        String phone = r.p("phone", r.p("user_login"));
        st.newOtp(phone);
        return obj("status", "success", "message", "OTP sent to " + phone, "data", obj("phone", phone));
    }

    private Object verifySignup(Req r) {
        String phone = r.p("user_login", r.p("phone"));
        if (!st.checkOtp(phone, r.p("otp"))) return soaFail("The OTP is not correct", "otp");
        Map<String, Object> u = st.userByLogin(phone);
        if (u == null) u = st.newUser(r.p("email"), phone);
        Map<String, Object> data = loginData(u);
        String code = r.p("referral_code");
        Map<String, Object> inviter = code.isEmpty() ? null : byReferral(code);
        if (inviter != null && inviter != u) {
            long bonus = (long) num(d.config().get("referral_acceptor_amount"));
            u.put("cluesbucks", num(u.get("cluesbucks")) + bonus);
            inviter.put("cluesbucks", num(inviter.get("cluesbucks")) + num(d.config().get("referral_inviter_amount")));
            List<Object> friends = list(inviter.computeIfAbsent("referred", k -> new ArrayList<>()));
            friends.add(obj("name", u.get("email"), "user_id", u.get("user_id"), "cb_credited", (long) num(d.config().get("referral_inviter_amount")),
                    "timestamp", System.currentTimeMillis() / 1000));
            data.put("total_cluesbucks", (long) num(u.get("cluesbucks")));
            data.put("referral", obj("status", "success", "message", "Rs. " + bonus + " credits added for using " + code));
        } else if (!code.isEmpty()) {
            data.put("referral", obj("status", "fail", "message", "Referral code " + code + " is not valid"));
        }
        return soaOk(data);
    }

    private Map<String, Object> byReferral(String code) {
        for (Map<String, Object> u : st.users.values()) if (code.equalsIgnoreCase(str(u.get("referral_code")))) return u;
        return null;
    }

    private Object forgotPassword(Req r) {
        String login = r.p("user_login");
        if (st.userByLogin(login) == null) return soaFail("No account found for " + login, "user_login");
        st.newOtp(login);
        return obj("status", "success", "message", "OTP sent to " + login, "data", obj("user_login", login, "key", "otp_sms"));
    }

    private Object verifyForgotPassword(Req r) {
        String login = r.p("user_login");
        Map<String, Object> u = st.userByLogin(login);
        if (u == null || !st.checkOtp(login, r.p("otp"))) return soaFail("The OTP is not correct", "otp");
        return soaOk(obj("user_id", u.get("user_id"), "email", u.get("email"), "phone", u.get("phone")));
    }

    private Object resetPassword(Req r) {
        Map<String, Object> u = st.users.get(r.p("user_id"));
        if (u == null) u = st.userByLogin(r.p("user_login"));
        if (u == null) return soaFail("No such user", "user_id");
        u.put("password", r.p("password"));
        return soaOk(obj("user_id", u.get("user_id")));
    }

    private Object updatePhoneSend(Req r) {
        String phone = r.p("phone");
        if (!isPhone(phone)) return soaFail("Please enter a 10 digit mobile number", "phone");
        Map<String, Object> other = st.userByLogin(phone);
        if (other != null && !str(other.get("user_id")).equals(r.p("user_id"))) return soaFail("This number belongs to another account", "phone");
        st.newOtp(phone);
        return obj("status", "success", "message", "OTP sent to " + phone, "data", obj("phone", phone));
    }

    private Object updatePhoneVerify(Req r) {
        String phone = r.p("phone", r.p("user_login"));
        Map<String, Object> u = user(r);
        if (u == null) return soaFail("Please sign in again", "user_id");
        if (!st.checkOtp(phone, r.p("otp"))) return soaFail("The OTP is not correct", "otp");
        u.put("phone", phone);
        return soaOk(loginData(u));
    }

    /**
     * Social tokens cannot be checked here; the sign-in service's answer for a token is what the host
     * set at __test/social, else each token stands for one account, made on first use. A Facebook
     * profile without an e-mail fails with key "email" (the app then asks to link one).
     */
    private Object socialLogin(Req r) {
        String token = r.p("token");
        if (token.isEmpty()) return soaFail("Sign-in was cancelled", "token");
        Map<String, Object> profile = socialProfiles.getOrDefault(token, obj("email", "social-" + sha256(token).substring(0, 10) + "@social.example",
                "firstname", "Guest", "lastname", ""));
        String email = r.p("email", str(profile.get("email")));
        if (email.isEmpty()) {
            return obj("status", "fail", "message", "Facebook did not share your e-mail", "data", obj(),
                    "extra", obj("errors", arr(obj("message", "Please link your e-mail to continue", "key", "email", "value", "null"))));
        }
        Map<String, Object> u = st.userByLogin(email);
        if (u == null) {
            u = st.newUser(email, "");
            u.put("firstname", r.p("firstname", str(profile.get("firstname"))));
            u.put("lastname", r.p("lastname", str(profile.get("lastname"))));
        }
        return soaOk(loginData(u));
    }

    private Object fbLinkEmail(Req r) {
        String email = r.p("email");
        if (email.isEmpty()) return soaFail("Please enter your e-mail", "email");
        st.newOtp(email);
        return obj("status", "success", "message", "OTP sent to " + email, "data", obj("email", email));
    }

    /** The app sends no OTP in this step (VerifyOtpActivity type 5): a pending link for the e-mail is needed, and the OTP when one is sent. */
    private Object fbLinkEmailVerify(Req r) {
        String email = r.p("email", r.p("user_login"));
        String otp = r.has("otp") ? r.p("otp") : st.otps.get(email);
        if (email.isEmpty() || otp == null || !st.checkOtp(email, otp)) return soaFail("The OTP is not correct", "otp");
        Map<String, Object> u = st.userByLogin(email);
        if (u == null) {
            u = st.newUser(email, "");
            u.put("firstname", r.p("firstname"));
            u.put("lastname", r.p("lastname"));
        }
        return soaOk(loginData(u));
    }

    private Object referralCheck(Req r) {
        Map<String, Object> inviter = byReferral(r.p("referral_code"));
        if (inviter == null) return soaFail("This referral code is not valid", "referral_code");
        return soaOk(obj("inviter_name", inviter.get("firstname"), "referral_acceptor_amount", d.config().get("referral_acceptor_amount")));
    }

    // ---------------------------------------------------------------- zones

    /** pt=lat,lng: the zone of the nearest known pincode. */
    private Object userZone(Req r) {
        String[] pt = r.p("pt").split(",");
        if (pt.length != 2) return soaFail("Location missing", "pt");
        double lat = num(pt[0]), lng = num(pt[1]);
        Map<String, Object> best = null;
        double bestDist = Double.MAX_VALUE;
        for (Object o : d.section("pincodes")) {
            Map<String, Object> p = map(o);
            double dist = Math.pow(num(p.get("lat")) - lat, 2) + Math.pow(num(p.get("lng")) - lng, 2);
            if (dist < bestDist) {
                bestDist = dist;
                best = p;
            }
        }
        return soaOk(zoneOf(best));
    }

    private static Map<String, Object> zoneOf(Map<String, Object> p) {
        return obj("zone", p.get("zone"), "city", p.get("city"), "state", p.get("state"), "pincode", p.get("pincode"));
    }

    private Object pincodeZone(Req r) {
        Map<String, Object> p = d.pincode(r.p("pincode"));
        if (p == null) return soaFail("We do not deliver to " + r.p("pincode") + " yet", "pincode");
        return soaOk(zoneOf(p));
    }

    // ---------------------------------------------------------------- profile

    private Object summary(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "message", "Please sign in");
        return obj("status", "success", "msg", obj("total_cluesbucks", str((long) num(u.get("cluesbucks"))), "gender", u.get("gender"),
                "firstname", u.get("firstname"), "lastname", u.get("lastname"), "email", u.get("email")));
    }

    private Object account(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "message", "Please sign in");
        return obj("status", "success", "user_data", obj("user_id", u.get("user_id"), "email", u.get("email"), "firstname", u.get("firstname"),
                "lastname", u.get("lastname"), "gender", u.get("gender"), "phone", u.get("phone")));
    }

    private Object updateProfile(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "msg", "Please sign in", "message", "Please sign in");
        for (String k : new String[]{"firstname", "lastname", "phone", "gender"}) if (r.body.containsKey(k) || r.query.containsKey(k)) u.put(k, r.p(k));
        // UpdateMyProfileActivity reads msg.user_id.
        return obj("status", "success", "msg", obj("user_id", u.get("user_id"), "message", "Profile updated"), "message", "Profile updated", "user_id", u.get("user_id"));
    }

    /** gender 1/M is male, 2/F female. */
    private Object updateGender(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "message", "Please sign in");
        String g = r.p("gender");
        u.put("gender", "1".equals(g) || "M".equalsIgnoreCase(g) ? "M" : "2".equals(g) || "F".equalsIgnoreCase(g) ? "F" : "");
        return obj("status", "success", "message", "Gender updated");
    }

    private Object changePassword(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "msg", "Please sign in", "message", "Please sign in");
        if (!passwordMatches(str(u.get("password")), r.p("passwordc"))) return obj("status", "fail", "msg", "Current password is wrong", "message", "Current password is wrong");
        if (!r.p("password1").equals(r.p("password2"))) return obj("status", "fail", "msg", "Passwords do not match", "message", "Passwords do not match");
        u.put("password", r.p("password1"));
        // ChangePasswordActivity (from My Profile) takes exactly "Successful." as success.
        return obj("status", "Successful.", "msg", "Password changed", "message", "Password changed");
    }

    /** Balance and history of the user's credits. */
    private Object cluesBucks(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "message", "Please sign in");
        long balance = (long) num(u.get("cluesbucks"));
        List<Object> log = new ArrayList<>();
        log.add(logEntry(obj("action", "A", "amount", str(balance), "balance", str(balance), "timestamp", "1700000000", "reason", "Credits balance",
                "expire_on", "2030-12-31"), 0));
        for (Object o : list(u.get("cb_log"))) log.add(0, logEntry(map(o), log.size()));
        return obj("status", "success", "msg", obj("cb_balance_details", obj("non_cb_plus_total", balance, "cb_plus_total", 0,
                "datewise_cb_expiry_data", obj("non_cb_plus_expiry_data", arr(obj("expiring_cb", str(balance), "expiring_date", "2025-12-31")), "cb_plus_expiry_data", arr()),
                "user_applicable_configurations", obj("percent", 10, "max_cap", balance)), "user_log", log));
    }

    /** One line of the credits history with every field CluesBucksBean reads. */
    private static Map<String, Object> logEntry(Map<String, Object> e, int n) {
        Map<String, Object> out = obj("change_id", str(1000 + n), "type_id", "1", "ref_change_id", "0", "order_payment_history", "", "name", "", "is_partial", "N");
        out.putAll(e);
        return out;
    }

    private Object notification(Req r) {
        Map<String, Object> u = user(r);
        if (u != null && r.has("notification_status_value")) u.put("wa", r.p("notification_status_value"));
        boolean show = u != null && !"1".equals(str(u.get("wa"))) && !str(u.get("phone")).isEmpty();
        return obj("status", 200, "message", "success", "response", obj("show_wa_notification", show ? "1" : "0"));
    }

    // ---------------------------------------------------------------- addresses

    /** One address (profile_id, else the first) or, with all_profiles=1, the whole book. */
    private Object addressProfile(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "message", "Please sign in", "response", obj());
        List<Object> book = st.addresses(u);
        if ("1".equals(r.p("all_profiles"))) return obj("status", 200, "message", "success", "response", book);
        // Each address carries the user's credit balance (Address.cluesBucks, the redeem card).
        for (Object a : book) map(a).put("clues_bucks", str((long) num(u.get("cluesbucks"))));
        for (Object a : book) if (str(map(a).get("profile_id")).equals(r.p("profile_id"))) return obj("status", 200, "message", "success", "response", a);
        return obj("status", 200, "message", "success", "response", book.isEmpty() ? obj() : book.get(0));
    }

    private Object checkPincode(Req r) {
        Map<String, Object> p = d.pincode(r.p("pincode"));
        if (p == null) return obj("status", "fail", "message", "We do not deliver to this pincode yet", "response", obj());
        return obj("status", "200", "message", "success", "response", obj("city_name", p.get("city"), "code", p.get("state"), "pincode", p.get("pincode")));
    }

    /** Adds or edits an address (b_* fields); a guest (no user id) gets an account made from e-mail and password. */
    private Object saveAddress(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            String email = r.p("email");
            if (email.isEmpty()) return obj("status", "400", "message", "Please enter your e-mail");
            u = st.userByLogin(email);
            if (u == null) {
                u = st.newUser(email, r.p("b_phone"));
                u.put("password", r.p("password1"));
            }
        }
        if (d.pincode(r.p("b_zipcode")) == null) return obj("status", "400", "message", "We do not deliver to pincode " + r.p("b_zipcode") + " yet");
        if (!r.p("b_phone").matches("\\d{10}")) return obj("status", "400", "message", "Please enter a 10 digit mobile number");
        List<Object> book = st.addresses(u);
        Map<String, Object> a = null;
        for (Object o : book) if (str(map(o).get("profile_id")).equals(r.p("profile_id"))) a = map(o);
        if (a == null) {
            a = obj("profile_id", st.nextId());
            book.add(a);
        }
        String[] name = r.p("b_firstname").trim().split("\\s+", 2);
        a.put("profile_type", book.indexOf(a) == 0 ? "P" : "S");
        a.put("profile_name", r.p("address_name", r.p("address_type", "Home")));
        a.put("s_firstname", name[0]);
        a.put("s_lastname", r.p("b_lastname", name.length > 1 ? name[1] : ""));
        a.put("s_address", r.p("b_address"));
        a.put("s_address_2", r.p("b_address_2"));
        a.put("s_city", r.p("b_city"));
        a.put("s_state", r.p("b_state"));
        a.put("s_country", "IN");
        a.put("s_zipcode", r.p("b_zipcode"));
        a.put("s_phone", r.p("b_phone"));
        a.put("address_type", r.p("address_type", "Home"));
        a.put("address_other_type", r.p("address_other_type"));
        a.put("verified", "1");
        if (str(u.get("phone")).isEmpty()) u.put("phone", r.p("b_phone"));
        Map<String, Object> resp = obj("user_id", u.get("user_id"), "profile_id", a.get("profile_id"));
        resp.putAll(loginData(u));
        resp.put("profile_id", a.get("profile_id"));
        return obj("status", "200", "message", "Address saved", "response", resp);
    }

    // ---------------------------------------------------------------- VIP club, refer and earn

    /** The VIP club page (RetentionBean): the user's segments, balances, and each segment's limits and state. */
    private Object retention(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "fail", "message", "Please sign in");
        long balance = (long) num(u.get("cluesbucks"));
        List<Object> segment = u.get("segment") instanceof List ? list(u.get("segment")) : arr();
        int toLc = (int) num(u.get("orders_to_lc"));
        Map<String, Object> possible = obj("LC", obj("percent", 10, "max_cap", 500), "LCG", obj("percent", 20, "max_cap", 1000), "DEFAULT", obj("percent", 5, "max_cap", 100));
        Map<String, Object> segments = obj(
                "LC", obj("issuance_percent", 5, "myaccount_head_text", "VIP Club: <b>10%</b> of every order payable by credits",
                        "expire_on", "2030-01-31 23:59:59", "expire_in_days", 30, "order_remaining_for_LC", 0),
                "LCG", obj("issuance_percent", 10, "myaccount_head_text", "VIP Gold: <b>20%</b> of every order payable by credits",
                        "expire_on", "2030-01-31 23:59:59", "expire_in_days", 30, "order_remaining_for_LC", 0),
                "DEFAULT", obj("issuance_percent", 0, "myaccount_head_text", "Join the VIP Club for extra credits",
                        "expire_on", "", "expire_in_days", 0, "order_remaining_for_LC", toLc));
        String mine = segment.contains("LCG") ? "LCG" : segment.contains("LC") ? "LC" : "DEFAULT";
        return obj("status", "success", "email", u.get("email"), "segment", segment,
                "cluesbuck_details", obj("non_cb_plus_total", balance, "cb_plus_total", 0,
                        "user_applicable_configurations", obj("percent", map(possible.get(mine)).get("percent"), "max_cap", map(possible.get(mine)).get("max_cap"),
                                "possible_user_applicable_configurations", possible)),
                "offer", segment.isEmpty() ? arr() : arr("CB_OFFER"), "user_segment_details", segments,
                "offer_meta_data", Json.write(obj("CB_OFFER", obj("hero_home_banner", arr(obj("object_type", "W", "object_value", "vip", "pos", 1,
                        "object_id", r.base + "api/pages?page=vip_club", "img_url", Data.image(r.base, "b", "vip", 1)))))));
    }

    private Object referCode(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return obj("status", "failed", "message", "Please sign in", "response", obj());
        if (str(u.get("referral_code")).isEmpty()) return obj("status", "failed", "message", "No referral code has been given to this account yet", "response", obj());
        return obj("status", "success", "message", "Share your code and earn Rs. " + str(d.config().get("referral_inviter_amount")) + " for each friend",
                "response", obj("refer_code", u.get("referral_code")));
    }

    private Object referFriends(Req r) {
        Map<String, Object> u = user(r);
        List<Object> log = new ArrayList<>();
        long total = 0;
        if (u != null) {
            for (Object o : list(u.get("referred"))) {
                Map<String, Object> f = map(o);
                total += (long) num(f.get("cb_credited"));
                log.add(obj("name", f.get("name"), "cb_credited", str(f.get("cb_credited")), "cb_left", str(f.get("cb_credited")),
                        "is_cb_expired", "0", "timestamp", str(f.get("timestamp"))));
            }
        }
        return obj("status", 200, "message", "success", "response", obj("total_cb_balance", str(total), "cb_log_details", log));
    }

    private Object leaderboard(Req r) {
        List<Map<String, Object>> users = new ArrayList<>(st.users.values());
        users.sort((a, b) -> list(b.get("referred")).size() - list(a.get("referred")).size());
        List<Object> out = new ArrayList<>();
        int rank = 0, mine = 0;
        for (Map<String, Object> u : users) {
            rank++;
            if (str(u.get("user_id")).equals(r.p("user_id"))) mine = rank;
            out.add(obj("rank", rank, "name", str(u.get("firstname")).isEmpty() ? u.get("email") : u.get("firstname"),
                    "referrals", list(u.get("referred")).size(), "amount", list(u.get("referred")).size() * (long) num(d.config().get("referral_inviter_amount"))));
        }
        return obj("status", 200, "message", "success", "users_list", out, "user_rank", mine);
    }
}
