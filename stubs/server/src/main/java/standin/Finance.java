package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the server's money calls: bank cards, the user's own and those transfers went to (with the bank of each card number's BIN),
 * mobile top-up orders, subscription plans and their orders, the paged payment history, gift cards,
 * referral codes and share links, kept in memory per user. The bank gateway and purchases are a
 * billing service that this stand-in does not rebuild: every payment answers unpaid, unless a test
 * sets {@link #paid} (the one exception the project allows, set only by code among the tests).
 */
public final class Finance {
    private final StandInServer server;
    /** Billing answer; false (unpaid) unless a test sets it. */
    public volatile boolean paid;
    private final AtomicInteger ids = new AtomicInteger(100);
    /** The banks that cards are issued by, by the first six digits of the card number. */
    static final Map<String, String> BANKS = Map.of("603799", "بانک ملی", "589210", "بانک سپه", "610433", "بانک ملت",
            "627353", "بانک تجارت", "603769", "بانک صادرات", "621986", "بانک سامان", "502229", "بانک پاسارگاد",
            "622106", "بانک پارسیان", "627412", "بانک اقتصاد نوین", "603770", "بانک کشاورزی");
    static final String[][] OPERATORS = {{"همراه اول", "mci"}, {"ایرانسل", "mtn"}, {"رایتل", "rightel"}};
    /** Plans: id, title, price per 30 days, energy. */
    static final Object[][] PLANS = {{"p1", "پایه", 50_000, 100}, {"p2", "حرفه‌ای", 120_000, 300}};
    static final int[] DURATIONS = {30, 90, 180};

    private static final class User {
        final Map<Integer, Map<String, Object>> cards = new LinkedHashMap<>();
        /** Each card's Shaparak key, by card id. */
        final Map<Integer, String> shaparakKeys = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        final List<Map<String, Object>> payments = new ArrayList<>();
        int energy = 20;
        String referralCode;
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** gift code -> energy it gives; a code is spent once. */
    private final Map<String, Integer> giftCodes = new ConcurrentHashMap<>();
    /** referral code -> its owner; owner -> phone numbers of the users that used it. */
    private final Map<String, String> referralOwners = new ConcurrentHashMap<>();
    private final Map<String, List<String>> referred = new ConcurrentHashMap<>();
    private final Map<String, Boolean> shared = new ConcurrentHashMap<>();

    Finance(StandInServer server) {
        this.server = server;
    }

    void register() {
        String card = "/api/v2.1/card";
        server.route("GET", card, null, false, this::cards);
        server.route("POST", card, null, false, this::addCard);
        server.route("PUT", card + "/{}", null, false, this::updateCard);
        server.route("DELETE", card + "/{}", null, false, this::deleteCard);
        server.route("GET", card + "/get-bank-info", null, false, this::bankInfo);
        server.route("GET", card + "/get-shaparak-key", null, false, this::shaparakKey);
        server.route("GET", "charge/operators", "getOperatores", false, this::operators);
        server.route("GET", "charge/price", "chargePrice", false, this::chargePrice);
        server.route("GET", "charge/order", "getChargeOrder", false, this::chargeOrder);
        server.route("POST", "charge/verify", null, false, this::verify);
        server.route("GET", "payment/redirect/{}", "redirectbank", false, this::redirectBank);
        server.route("POST", "payment/redirect/{}", null, false, this::verifyPurchase);
        server.route("GET", "/bank/pay/{}", null, false, this::bankPage);
        server.route("GET", "subscription/plans", "userSubscriptions", false, this::plans);
        server.route("GET", "subscription/durations/{}", "planDurations", false, this::durations);
        server.route("GET", "order/{}", "getOrderDetail", false, this::order);
        server.route("GET", "payment/history", null, false, this::history);
        server.route("GET", "subscription/remaining-energy", null, false, this::energy);
        server.route("POST", "giftcard/verify", "verifyGiftCode", false, this::giftCard);
        server.route("GET", "referral/create", "createReferrerCode", false, this::createReferral);
        server.route("GET", "referral/persons", "getReferredPersons", false, this::referredPersons);
        server.route("POST", "referral/apply", "ApplyMore", false, this::applyReferral);
        server.route("GET", "share/{}", "share", false, this::share);
    }

    private User user(StandInServer.Call call) {
        String phone = call.user();
        return users.computeIfAbsent(phone == null ? "guest" : phone, p -> new User());
    }

    /** Issues a gift card worth the given energy and answers its code. */
    public String issueGiftCard(int energy) {
        String code = "GIFT" + ids.incrementAndGet() + Integer.toString(energy, 36).toUpperCase();
        giftCodes.put(code, energy);
        return code;
    }

    /** A card number's check digit (the Luhn rule that Iranian bank cards follow). */
    static boolean luhn(String digits) {
        if (digits == null || !digits.matches("\\d{16}")) return false;
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int d = digits.charAt(i) - '0';
            if (i % 2 == 0 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, Object> bank(String number) {
        String name = number == null || number.length() < 6 ? null : BANKS.get(number.substring(0, 6));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bankName", name == null ? "بانک نامشخص" : name);
        info.put("logoUrl", null);
        info.put("backGroundColor", name == null ? "#9E9E9E" : "#1565C0");
        info.put("textColor", "#FFFFFF");
        return info;
    }

    private void bankInfo(StandInServer.Call call) throws IOException {
        call.json(200, bank(call.query("cardNumber")));
    }

    private void cards(StandInServer.Call call) throws IOException {
        boolean origin = Boolean.parseBoolean(call.query("IsOrigin"));
        int page = Math.max(1, intQuery(call, "PageNumber", 1)), size = Math.max(1, intQuery(call, "PageSize", 10));
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : user(call).cards.values()) if (c.get("isOrigin").equals(origin)) all.add(c);
        call.json(200, page(all, page, size));
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        int pages = (all.size() + size - 1) / size;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("isFailure", false);
        answer.put("data", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        answer.put("count", all.size());
        answer.put("pageNumber", page);
        answer.put("currentPage", page);
        answer.put("pageSize", size);
        answer.put("totalCount", all.size());
        answer.put("totalPages", pages);
        answer.put("hasNext", page < pages);
        answer.put("hasPrevious", page > 1);
        answer.put("nextPage", page < pages ? page + 1 : 0);
        return answer;
    }

    /** Saves a card; a refused one (bad number, or one already saved) is answered with its message as plain text, which the add screen shows. */
    private void addCard(StandInServer.Call call) throws IOException {
        String number = call.bodyString("cardNumber");
        User user = user(call);
        if (!luhn(number) || !BANKS.containsKey(number.substring(0, 6))) {
            call.text(400, "شماره کارت نامعتبر است");
            return;
        }
        for (Map<String, Object> c : user.cards.values()) {
            if (c.get("cardNumber").equals(number) && c.get("isOrigin").equals(true)) {
                call.text(409, "این کارت قبلاً در لیست شما ثبت شده است");
                return;
            }
        }
        call.json(200, Map.of("success", true, "id", newCard(user, number, call.bodyString("cardHolderName"), true).get("id")));
    }

    /** A card kept in the user's list: one of their own (origin, the first of them the default) or a destination. */
    private Map<String, Object> newCard(User user, String number, String holderName, boolean origin) {
        Map<String, Object> card = new LinkedHashMap<>();
        int id = ids.incrementAndGet();
        card.put("id", id);
        card.put("cardNumber", number);
        card.put("cardHolderName", holderName);
        card.put("isOrigin", origin);
        card.put("isDefault", origin && user.cards.values().stream().noneMatch(c -> c.get("isOrigin").equals(true)));
        card.put("isRegistered", origin);
        card.put("bankInfo", bank(number));
        user.cards.put(id, card);
        return card;
    }

    /** Keeps the card a transfer is sent to among the user's destination cards (once a number), under its holder's name. */
    void keepDestination(StandInServer.Call call, String number) {
        User user = user(call);
        for (Map<String, Object> c : user.cards.values()) if (c.get("cardNumber").equals(number) && c.get("isOrigin").equals(false)) return;
        newCard(user, number, holderOf(number), false);
    }

    /** The name a card is held under: the one its owner saved it with among their own cards; null when no user did. */
    String holderOf(String number) {
        for (User user : users.values()) {
            for (Map<String, Object> c : user.cards.values()) {
                if (c.get("cardNumber").equals(number) && c.get("isOrigin").equals(true)) return (String) c.get("cardHolderName");
            }
        }
        return null;
    }

    private Map<String, Object> card(StandInServer.Call call) throws IOException {
        Map<String, Object> card = user(call).cards.get(Integer.parseInt(call.pathParams.get(0)));
        if (card == null) call.error(404, "No such card");
        return card;
    }

    private void updateCard(StandInServer.Call call) throws IOException {
        Map<String, Object> card = card(call);
        if (card == null) return;
        if (call.bodyString("cardHolderName") != null) card.put("cardHolderName", call.bodyString("cardHolderName"));
        if (call.body().has("isDefault") && call.body().get("isDefault").getAsBoolean()) {
            for (Map<String, Object> c : user(call).cards.values()) c.put("isDefault", c == card);
        }
        call.json(200, Map.of("success", true));
    }

    private void deleteCard(StandInServer.Call call) throws IOException {
        if (card(call) == null) return;
        user(call).cards.remove(Integer.parseInt(call.pathParams.get(0)));
        call.json(200, Map.of("success", true));
    }

    /**
     * Registering a saved card with Shaparak: the card's key (keyId is the card's id), made at the
     * first ask and kept on the card, answered as plain text; 404 for a card the user has not got.
     */
    private void shaparakKey(StandInServer.Call call) throws IOException {
        String id = call.query("keyId");
        User user = user(call);
        if (id == null || !id.matches("\\d+") || !user.cards.containsKey(Integer.parseInt(id))) {
            call.error(404, "No such card");
            return;
        }
        String key = user.shaparakKeys.computeIfAbsent(Integer.parseInt(id), k -> java.util.UUID.randomUUID().toString().replace("-", ""));
        call.text(200, key);
    }

    private void operators(StandInServer.Call call) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] op : OPERATORS) list.add(Map.of("name", op[0], "imageLink", server.origin() + "/img/" + op[1] + ".png"));
        call.json(200, list);
    }

    private static String operatorOf(String phone) {
        if (phone == null || !phone.matches("09\\d{9}")) return null;
        return phone.startsWith("093") || phone.startsWith("090") ? OPERATORS[1][0] : phone.startsWith("092") ? OPERATORS[2][0] : OPERATORS[0][0];
    }

    /**
     * The cart of a top-up asked for in a chat message: the word "شارژ", a mobile number and an
     * amount (its other number of five digits or more); else null. Its chargePrice link creates the order.
     */
    Map<String, Object> topUpCart(String text) {
        java.util.regex.Matcher phone = java.util.regex.Pattern.compile("(?<!\\d)09\\d{9}(?!\\d)").matcher(text);
        if (!text.contains("شارژ") || !phone.find()) return null;
        java.util.regex.Matcher amount = java.util.regex.Pattern.compile("(?<!\\d)\\d{5,}(?!\\d)").matcher(text.replace(phone.group(), " "));
        if (!amount.find()) return null;
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("destPhoneNumber", phone.group());
        cart.put("id", "cart" + ids.incrementAndGet());
        cart.put("name", operatorOf(phone.group()));
        cart.put("price", Long.parseLong(amount.group()));
        cart.put("link", List.of(Map.of("rel", "chargePrice", "href",
                server.baseUrl() + "charge/price?phoneNumber=" + phone.group() + "&amount=" + amount.group())));
        return cart;
    }

    /** A top-up's created order: the links of its order (getChargeOrder), by the phone number and amount. */
    private void chargePrice(StandInServer.Call call) throws IOException {
        String phone = call.query("phoneNumber");
        if (operatorOf(phone) == null) {
            call.error(400, "شماره موبایل نامعتبر است");
            return;
        }
        String order = server.baseUrl() + "charge/order?phoneNumber=" + phone + "&amount=" + intQuery(call, "amount", 0);
        call.json(200, List.of(Map.of("rel", "getChargeOrder", "href", order)));
    }

    private Map<String, Object> newOrder(User user, String sku, int price) {
        String id = "o" + ids.incrementAndGet();
        Map<String, Object> order = new LinkedHashMap<>();
        int tax = price / 10;
        order.put("id", id);
        order.put("sku", sku);
        order.put("price", price);
        order.put("tax", tax);
        order.put("totalPrice", price + tax);
        order.put("registrationId", String.valueOf(ids.incrementAndGet()));
        order.put("paymentMethods", List.of(Map.of("id", "bank", "purchaseType", "Bank", "title", "درگاه بانکی",
                "links", List.of(Map.of("rel", "redirectbank", "href", server.baseUrl() + "payment/redirect/" + id)))));
        order.put("paid", false);
        user.orders.put(id, order);
        return order;
    }

    private void chargeOrder(StandInServer.Call call) throws IOException {
        String phone = call.query("phoneNumber");
        int amount = intQuery(call, "amount", 0);
        if (operatorOf(phone) == null || amount < 10_000 || amount % 10_000 != 0) {
            call.error(400, "مبلغ یا شماره نامعتبر است");
            return;
        }
        Map<String, Object> order = newOrder(user(call), "charge-" + amount, amount);
        order.put("phoneNumber", phone);
        order.put("mobileOperatorName", operatorOf(phone));
        order.put("mobileOperatorItemType", "Normal");
        order.put("description", "شارژ " + amount + " ریالی " + operatorOf(phone));
        call.json(200, order);
    }

    /** The bank gateway: the address the app opens; payment itself is billing, answered unpaid. */
    private void redirectBank(StandInServer.Call call) throws IOException {
        Map<String, Object> order = user(call).orders.get(call.pathParams.get(0));
        if (order == null) {
            call.error(404, "No such order");
            return;
        }
        if (Boolean.TRUE.equals(order.get("paid"))) {
            call.error(409, "این سفارش پرداخت شده است");
            return;
        }
        order.put("paid", paid);
        user(call).payments.add(0, payment(order));
        call.json(200, Map.of("url", server.origin() + "/bank/pay/" + order.get("id") + "?amount=" + order.get("totalPrice")));
    }

    /**
     * The bank's page, opened in the browser: it sends the user back to the app's return link with the
     * order's outcome (unpaid unless a test set {@link #paid} before the redirect).
     */
    private void bankPage(StandInServer.Call call) throws IOException {
        String id = call.pathParams.get(0);
        Map<String, Object> order = users.values().stream().map(u -> u.orders.get(id)).filter(java.util.Objects::nonNull)
                .findFirst().orElse(null);
        if (order == null) {
            call.error(404, "No such order");
            return;
        }
        call.exchange.getResponseHeaders().set("Location", "sampleapp://app.example/payment?OrderId=" + id
                + "&RegistrationId=" + order.get("registrationId") + "&Price=" + order.get("price") + "&TotalPrice="
                + order.get("totalPrice") + "&Success=" + (Boolean.TRUE.equals(order.get("paid")) ? "True" : "False"));
        call.exchange.sendResponseHeaders(302, -1);
    }

    /** A store purchase of the order, verified at its payment method's link (purchaseToken): billing answers unpaid. */
    private void verifyPurchase(StandInServer.Call call) throws IOException {
        Map<String, Object> order = user(call).orders.get(call.pathParams.get(0));
        if (order == null) {
            call.error(404, "No such order");
            return;
        }
        order.put("paid", paid);
        call.json(200, Map.of("orderId", order.get("id"), "success", paid));
    }

    private Map<String, Object> payment(Map<String, Object> order) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", ids.incrementAndGet());
        p.put("title", order.get("sku"));
        p.put("price", String.valueOf(order.get("totalPrice")));
        // The app's TransactionStatus (1 success, 2 failure) and TransactionType (0 plan, 1 top-up) values.
        p.put("status", Boolean.TRUE.equals(order.get("paid")) ? "1" : "2");
        p.put("type", String.valueOf(order.get("sku")).startsWith("charge") ? "1" : "0");
        p.put("registrationDate", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return p;
    }

    private void verify(StandInServer.Call call) throws IOException {
        Map<String, Object> order = user(call).orders.get(call.bodyString("orderId"));
        if (order == null) {
            call.error(404, "No such order");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("orderId", order.get("id"));
        answer.put("price", order.get("price"));
        answer.put("totalPrice", order.get("totalPrice"));
        answer.put("success", Boolean.TRUE.equals(order.get("paid")));
        call.json(200, answer);
    }

    private void plans(StandInServer.Call call) throws IOException {
        List<Object> data = new ArrayList<>();
        for (Object[] plan : PLANS) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", plan[0]);
            p.put("planId", plan[0]);
            p.put("title", plan[1]);
            p.put("price", String.valueOf(plan[2]));
            p.put("description", plan[3] + " energy");
            p.put("links", List.of(Map.of("rel", "planDurations", "href", server.baseUrl() + "subscription/durations/" + plan[0])));
            data.add(p);
        }
        // Unpaged (the plans dialog's subscription call), the plans themselves; paged, a page of them.
        if (call.query("page") == null) call.json(200, data);
        else call.json(200, page(data, Math.max(1, intQuery(call, "page", 1)), Math.max(1, intQuery(call, "pageSize", 10))));
    }

    private static Object[] plan(String id) {
        for (Object[] plan : PLANS) if (plan[0].equals(id)) return plan;
        return null;
    }

    private void durations(StandInServer.Call call) throws IOException {
        Object[] plan = plan(call.pathParams.get(0));
        if (plan == null) {
            call.error(404, "No such plan");
            return;
        }
        List<Object> data = new ArrayList<>();
        for (int days : DURATIONS) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", plan[0] + "-" + days);
            d.put("durationType", days + " روز");
            d.put("price", String.valueOf((Integer) plan[2] * days / 30));
            d.put("title", plan[1]);
            d.put("links", List.of(Map.of("rel", "getOrderDetail", "href", server.baseUrl() + "order/" + plan[0] + "-" + days)));
            data.add(d);
        }
        call.json(200, data);
    }

    /** The order of a plan duration (sku "plan-days"). */
    private void order(StandInServer.Call call) throws IOException {
        String sku = call.pathParams.get(0);
        int dash = sku.lastIndexOf('-');
        Object[] plan = dash < 0 ? null : plan(sku.substring(0, dash));
        if (plan == null) {
            call.error(404, "No such plan");
            return;
        }
        call.json(200, newOrder(user(call), sku, (Integer) plan[2] * Integer.parseInt(sku.substring(dash + 1)) / 30));
    }

    private void history(StandInServer.Call call) throws IOException {
        String type = call.query("type"), status = call.query("status");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : user(call).payments) {
            if ((type == null || type.equals(p.get("type"))) && (status == null || status.equals(p.get("status")))) list.add(p);
        }
        call.json(200, page(list, Math.max(1, intQuery(call, "page", 1)), Math.max(1, intQuery(call, "pageSize", 10))));
    }

    /** Takes what a made thing costs from the user's energy; false, with nothing taken, when they have less. */
    synchronized boolean spend(String phone, int cost) {
        User user = users.computeIfAbsent(phone, p -> new User());
        if (user.energy < cost) return false;
        user.energy -= cost;
        return true;
    }

    private void energy(StandInServer.Call call) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int energy = user(call).energy;
        answer.put("totalCoin", String.valueOf(energy));
        answer.put("isZeroEnergy", energy == 0);
        answer.put("features", List.of(Map.of("featureType", "Text", "count", String.valueOf(energy), "infinity", false)));
        call.json(200, answer);
    }

    private void giftCard(StandInServer.Call call) throws IOException {
        String code = call.bodyString("code");
        Integer energy = code == null ? null : giftCodes.remove(code.trim());
        if (energy == null) {
            call.json(400, List.of("کد هدیه نامعتبر است"));
            return;
        }
        User user = user(call);
        user.energy += energy;
        call.json(200, Map.of("energy", user.energy, "added", energy));
    }

    private void createReferral(StandInServer.Call call) throws IOException {
        User user = user(call);
        String owner = call.user() == null ? "guest" : call.user();
        if (user.referralCode == null) {
            user.referralCode = "ZG" + Integer.toString(owner.hashCode() & 0xfffff, 36).toUpperCase() + ids.incrementAndGet();
            referralOwners.put(user.referralCode, owner);
        }
        call.json(200, Map.of("url", server.origin() + "/invite/" + user.referralCode, "code", user.referralCode));
    }

    private void applyReferral(StandInServer.Call call) throws IOException {
        String owner = referralOwners.get(String.valueOf(call.bodyString("code")));
        String phone = call.bodyString("phoneNumber");
        if (owner == null || phone == null) {
            call.error(400, "کد معرف نامعتبر است");
            return;
        }
        referred.computeIfAbsent(owner, o -> new ArrayList<>()).add(phone);
        call.json(200, Map.of("success", true));
    }

    private void referredPersons(StandInServer.Call call) throws IOException {
        List<Object> prompt = new ArrayList<>();
        for (String phone : referred.getOrDefault(call.user() == null ? "guest" : call.user(), List.of())) {
            prompt.add(Map.of("phoneNumber", phone, "description", "عضو شد", "createdOn", java.time.LocalDate.now().toString()));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hasPrompt", prompt);
        answer.put("hasNoPrompt", List.of());
        call.json(200, answer);
    }

    /** A share link for a chat message or session (share/{id}?type=...); toggling it off ends it. */
    private void share(StandInServer.Call call) throws IOException {
        String key = call.query("type") + "/" + call.pathParams.get(0);
        if ("false".equals(call.query("enable"))) {
            shared.remove(key);
            call.json(200, Map.of("value", false));
            return;
        }
        shared.put(key, true);
        call.json(200, Map.of("url", server.origin() + "/s/" + Integer.toString(key.hashCode() & 0x7fffffff, 36)));
    }

    private static int intQuery(StandInServer.Call call, String name, int otherwise) {
        String v = call.query(name);
        try {
            return v == null ? otherwise : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
