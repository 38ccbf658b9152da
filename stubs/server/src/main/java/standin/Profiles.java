/*
 * Serves account routes from memory, with every kept map keyed by the user of the call. Most
 * handlers go through seen, which records the calling device under its access token, so that
 * sessions and terminate can list and revoke it. Personal info saved through onboarding is also
 * written as remembered items under PERSONAL_TAG. deleteAccount removes the user from the per-user
 * maps it lists before forgetting the account.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the server's account-side calls: what the assistant remembers of each user (filled
 * from the personal info the user saves), the finance PIN, the signed-in devices, surprise questions,
 * promotions, messaging tokens and the products asked about from advertisements, all kept in memory.
 */
public final class Profiles {
    /** The tag whose items are the user's personal info (the first tag the server lists). */
    public static final String PERSONAL_TAG = "personal";
    /** How many remembered items fill the memory (100%). */
    public static final int MEMORY_CAPACITY = 20;

    /** One remembered item. */
    public static final class Memory {
        final long id;
        final String tag, key, value, date;

        Memory(long id, String tag, String key, String value) {
            this.id = id;
            this.tag = tag;
            this.key = key;
            this.value = value;
            this.date = LocalDate.now().toString();
        }
    }

    private final StandInServer server;
    private final AtomicInteger ids = new AtomicInteger();
    /** user -> remembered items. */
    public final Map<String, List<Memory>> memories = new ConcurrentHashMap<>();
    /** user -> personal info, as last saved. */
    public final Map<String, JsonObject> personalInfo = new ConcurrentHashMap<>();
    /** user -> finance PIN. */
    public final Map<String, String> pins = new ConcurrentHashMap<>();
    /** user -> access token -> the device that uses it (user agent, address, last call). */
    final Map<String, Map<String, Map<String, Object>>> devices = new ConcurrentHashMap<>();
    /** user -> surprise questions asked so far. */
    final Map<String, AtomicInteger> surprises = new ConcurrentHashMap<>();
    /** user -> messaging token. */
    public final Map<String, String> messagingTokens = new ConcurrentHashMap<>();

    Profiles(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "surpriseme", null, true, this::surprise);
        server.route("GET", "memory", null, true, this::memoryList);
        server.route("GET", "memory/tags", null, true, this::memoryTags);
        server.route("GET", "memory/used", null, true, this::memoryUsed);
        server.route("POST", "memory/delete", null, true, this::memoryDelete);
        server.route("GET", "profile/jobs", null, true, this::jobs);
        server.route("GET", "profile/services", null, true, this::services);
        server.route("GET", "profile/onboarding", null, true, this::onboarding);
        server.route("POST", "profile/onboarding", null, true, this::saveOnboarding);
        server.route("POST", "authenticate/finance/set-authorization", null, true, this::setAuthorization);
        server.route("POST", "authenticate/finance/authorize-pincode", null, true, this::authorizePin);
        server.route("GET", "authenticate/session/get-all-active-sessions", null, true, this::sessions);
        server.route("POST", "authenticate/session/terminate-sessions", null, true, this::terminate);
        server.route("GET", "contact", "contact", true, this::contacts);
        server.route("POST", "contact", null, true, this::addContacts);
        server.route("PUT", "contact", null, true, this::updateContact);
        server.route("DELETE", "contact", null, true, this::deleteContacts);
        server.route("GET", "contact/{}", null, true, this::contact);
        server.route("DELETE", "contact/all", "deleteAllContacts", true, this::deleteAllContacts);
        server.route("DELETE", "profile", null, true, this::deleteAccount);
        server.route("GET", "voicesetting", null, true, this::voiceSetting);
        server.route("POST", "voicesetting", null, true, this::saveVoiceSetting);
        server.route("GET", "voicesetting/sample/{}", null, false, this::voiceSample);
        server.route("POST", "advertisement", "advertisement", true, this::advertisement);
        server.route("GET", "profile/promotions", null, true, this::promotionPage);
        server.route("POST", "profile/promotions/seen", null, true, this::seePromotions);
        server.route("POST", "profile/firebase-token", "updateUserFireBaseToken", true, this::messagingToken);
    }

    /** The promotions (the app's notifications list), newest first; each user's seen ones by id. */
    public final List<JsonObject> promotions = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, java.util.Set<Integer>> seenPromotions = new ConcurrentHashMap<>();

    /** Publishes a promotion and answers the data of its push (title and body), as the messaging service delivers it. */
    public Map<String, String> promote(String title, String description) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", ids.incrementAndGet());
        promotion.addProperty("title", title);
        promotion.addProperty("description", description);
        promotions.add(0, promotion);
        return Map.of("title", title, "body", description);
    }

    /** A page (from 1) of the promotions, each marked seen or not for the caller. */
    private void promotionPage(StandInServer.Call call) throws IOException {
        java.util.Set<Integer> seen = seenPromotions.getOrDefault(seen(call), java.util.Set.of());
        int page = Integer.parseInt(call.query("page") == null ? "1" : call.query("page"));
        int size = Integer.parseInt(call.query("pageSize") == null ? "10" : call.query("pageSize"));
        List<JsonObject> answer = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(promotions.size(), page * size); i++) {
            JsonObject promotion = promotions.get(i).deepCopy();
            promotion.addProperty("isSeenByUser", seen.contains(promotion.get("id").getAsInt()));
            answer.add(promotion);
        }
        call.json(200, answer);
    }

    private void seePromotions(StandInServer.Call call) throws IOException {
        JsonElement given = call.body().get("seenPromotionIds");
        java.util.Set<Integer> seen = seenPromotions.computeIfAbsent(seen(call), u -> ConcurrentHashMap.newKeySet());
        if (given != null && given.isJsonArray()) given.getAsJsonArray().forEach(id -> seen.add(id.getAsInt()));
        call.json(200, Map.of("success", true));
    }

    /** Keeps the device's messaging token (the body is the token as a JSON string). */
    private void messagingToken(StandInServer.Call call) throws IOException {
        String text = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        messagingTokens.put(seen(call), JsonParser.parseString(text).getAsString());
        call.json(200, Map.of("success", true));
    }

    /** user -> the products the user asked about from an advertisement, as the app sends them. */
    public final Map<String, List<JsonObject>> advertisements = new ConcurrentHashMap<>();

    /** Notes the product; the answer names it back. */
    private void advertisement(StandInServer.Call call) throws IOException {
        JsonObject body = call.body();
        advertisements.computeIfAbsent(seen(call), u -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(body);
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : "";
        call.json(200, Map.of("success", true, "data", name, "messages", List.of()));
    }

    /** user -> the assistant's voice (gender, speed) and whether it keeps memory, as last saved. */
    public final Map<String, JsonObject> voiceSettings = new ConcurrentHashMap<>();

    private void voiceSetting(StandInServer.Call call) throws IOException {
        JsonObject setting = voiceSettings.get(seen(call));
        call.json(200, setting != null ? setting : Map.of("gender", "woman", "speed", 1.0, "memory", false));
    }

    private void saveVoiceSetting(StandInServer.Call call) throws IOException {
        String user = seen(call);
        JsonObject body = call.body();
        voiceSettings.put(user, body);
        call.json(200, Map.of("success", true, "data", "memory " + (body.has("memory") && body.get("memory").getAsBoolean() ? "on" : "off")));
    }

    /** A voice's sample (the settings' preview): the media tone of the voice, 1 for woman, 2 for man. */
    private void voiceSample(StandInServer.Call call) throws IOException {
        call.exchange.getResponseHeaders().set("Location", server.music.audioUrl("woman".equals(call.pathParams.get(0)) ? 1 : 2));
        call.exchange.sendResponseHeaders(302, -1);
        call.exchange.close();
    }

    /** Deletes the account: everything kept for the user goes, and the user's tokens stop working. */
    private void deleteAccount(StandInServer.Call call) throws IOException {
        String user = call.user();
        for (Map<String, ?> data : List.of(memories, personalInfo, pins, devices, surprises, messagingTokens, seenPromotions, contacts, voiceSettings, advertisements)) {
            data.remove(user);
        }
        server.accounts.forget(user);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("isFailure", false);
        answer.put("message", "The account of " + user + " is deleted");
        call.json(200, answer);
    }

    /** user -> contacts, each as the app sends it with an id the server gives it. */
    public final Map<String, List<JsonObject>> contacts = new ConcurrentHashMap<>();

    private List<JsonObject> contactsOf(String user) {
        return contacts.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** A page of contacts: from is the page (from 1), to the page size; search matches names and numbers. */
    private void contacts(StandInServer.Call call) throws IOException {
        String search = call.query("search");
        int page = Integer.parseInt(call.query("from") == null ? "1" : call.query("from"));
        int size = Integer.parseInt(call.query("to") == null ? "50" : call.query("to"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            for (JsonObject c : contactsOf(seen(call))) {
                if (search == null || search.isEmpty() || c.toString().contains(search)) found.add(c);
            }
        }
        int start = Math.min(found.size(), (page - 1) * size);
        call.json(200, found.subList(start, Math.min(found.size(), start + size)));
    }

    private void addContacts(StandInServer.Call call) throws IOException {
        JsonObject body = call.body();
        int added = 0;
        synchronized (this) {
            List<JsonObject> list = contactsOf(seen(call));
            JsonElement reset = body.get("resetAllContacts");
            if (reset != null && reset.getAsInt() == 1) list.clear();
            JsonElement given = body.get("contacts");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("isSync");
                    JsonObject kept = withNumberOf(list, c);
                    if (kept == null) {
                        c.addProperty("id", ids.incrementAndGet());
                        list.add(c);
                    } else {
                        for (Map.Entry<String, JsonElement> field : c.entrySet()) kept.add(field.getKey(), field.getValue());
                    }
                    added++;
                }
            }
        }
        call.json(200, Map.of("value", added > 0, "success", true));
    }

    /** The kept contact that has one of c's phone numbers (spaces aside), or null: one contact per number. */
    private static JsonObject withNumberOf(List<JsonObject> list, JsonObject c) {
        List<String> numbers = numbers(c);
        for (JsonObject kept : list) {
            for (String number : numbers(kept)) if (numbers.contains(number)) return kept;
        }
        return null;
    }

    private static List<String> numbers(JsonObject c) {
        List<String> numbers = new ArrayList<>();
        JsonElement given = c.get("contactPhoneNumbers");
        if (given == null || !given.isJsonArray()) return numbers;
        for (JsonElement e : given.getAsJsonArray()) {
            JsonElement number = e.getAsJsonObject().get("phoneNumber");
            if (number != null && !number.isJsonNull()) numbers.add(number.getAsString().replaceAll("\\s", ""));
        }
        return numbers;
    }

    private JsonObject contactById(String user, int id) {
        for (JsonObject c : contactsOf(user)) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    private void updateContact(StandInServer.Call call) throws IOException {
        JsonObject body = call.body();
        synchronized (this) {
            JsonObject c = body.get("id") == null ? null : contactById(seen(call), body.get("id").getAsInt());
            if (c == null) {
                call.error(404, "No such contact");
                return;
            }
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                if (!field.getValue().isJsonNull()) c.add(field.getKey(), field.getValue());
            }
        }
        call.json(200, Map.of("value", true, "success", true));
    }

    private void deleteContacts(StandInServer.Call call) throws IOException {
        String text = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<Integer> wanted = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) wanted.add(e.getAsInt());
        boolean removed;
        synchronized (this) {
            removed = contactsOf(seen(call)).removeIf(c -> wanted.contains(c.get("id").getAsInt()));
        }
        call.json(200, Map.of("value", removed, "success", true));
    }

    private void contact(StandInServer.Call call) throws IOException {
        JsonObject c;
        synchronized (this) {
            c = contactById(seen(call), Integer.parseInt(call.pathParams.get(0)));
        }
        if (c == null) call.error(404, "No such contact");
        else call.json(200, c);
    }

    private void deleteAllContacts(StandInServer.Call call) throws IOException {
        int count;
        synchronized (this) {
            List<JsonObject> list = contactsOf(seen(call));
            count = list.size();
            list.clear();
        }
        call.json(200, Map.of("value", count > 0, "success", true));
    }

    /** Notes the device behind an authed call, so that it shows among the user's sessions. */
    private String seen(StandInServer.Call call) {
        String user = call.user();
        Map<String, Object> device = devices.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
                .computeIfAbsent(call.accessToken(), t -> new ConcurrentHashMap<>());
        device.putIfAbsent("id", String.valueOf(ids.incrementAndGet()));
        String agent = call.header("User-Agent");
        device.put("userAgent", agent == null ? "" : agent);
        device.put("deviceName", agent == null ? "device" : agent.split("/")[0]);
        device.put("ipAddress", call.exchange.getRemoteAddress().getAddress().getHostAddress());
        device.put("lastActivity", java.time.Instant.now().toString());
        device.put("platform", 1);
        return user;
    }

    private void surprise(StandInServer.Call call) throws IOException {
        String user = seen(call);
        String type = call.query("type");
        int n = surprises.computeIfAbsent(user, u -> new AtomicInteger()).incrementAndGet();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", UUID.randomUUID().toString());
        answer.put("question", "Surprise " + n + (type == null || type.isEmpty() ? "" : " (" + type + ")"));
        answer.put("type", type);
        answer.put("weight", n);
        call.json(200, answer);
    }

    private List<Memory> memoriesOf(String user) {
        return memories.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private void memoryList(StandInServer.Call call) throws IOException {
        String tag = call.query("tag");
        List<Map<String, Object>> values = new ArrayList<>();
        synchronized (this) {
            for (Memory m : memoriesOf(seen(call))) {
                if (tag != null && !tag.isEmpty() && !tag.equals(m.tag)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m.id);
                item.put("key", m.key);
                item.put("value", m.value);
                item.put("date", m.date);
                values.add(item);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("values", values);
        call.json(200, answer);
    }

    private void memoryTags(StandInServer.Call call) throws IOException {
        List<String> tags = new ArrayList<>();
        tags.add(PERSONAL_TAG);
        synchronized (this) {
            for (Memory m : memoriesOf(seen(call))) if (!tags.contains(m.tag)) tags.add(m.tag);
        }
        call.json(200, tags);
    }

    private void memoryUsed(StandInServer.Call call) throws IOException {
        int count;
        synchronized (this) {
            count = memoriesOf(seen(call)).size();
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("usedMemory", Math.min(100, count * 100 / MEMORY_CAPACITY));
        call.json(200, answer);
    }

    private void memoryDelete(StandInServer.Call call) throws IOException {
        List<Long> wanted = new ArrayList<>();
        JsonElement given = call.body().get("ids");
        if (given != null && given.isJsonArray()) for (JsonElement e : given.getAsJsonArray()) wanted.add(e.getAsLong());
        int removed;
        synchronized (this) {
            List<Memory> list = memoriesOf(seen(call));
            // All or nothing: an id the user has no item under refuses the whole deletion.
            removed = (int) list.stream().filter(m -> wanted.contains(m.id)).count();
            if (removed == wanted.size()) list.removeIf(m -> wanted.contains(m.id));
            else removed = 0;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", removed == wanted.size() && removed > 0 ? 200 : 404);
        answer.put("content", removed + " of " + wanted.size() + " items deleted");
        call.json(200, answer);
    }

    /** The services the assistant offers (englishName, name), as the chat's attachment sheet lists them. */
    static final String[][] SERVICES = {{"websearch", "جستجوی وب"}, {"music", "موسیقی"}, {"weather", "آب و هوا"},
            {"currency", "نرخ ارز"}, {"news", "اخبار"}};
    /** Services taken out of use (by englishName): still listed, marked deleted. */
    public final java.util.Set<String> retiredServices = ConcurrentHashMap.newKeySet();

    private void services(StandInServer.Call call) throws IOException {
        List<Map<String, Object>> services = new ArrayList<>();
        for (int i = 0; i < SERVICES.length; i++) {
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("id", i + 1);
            service.put("name", SERVICES[i][1]);
            service.put("englishName", SERVICES[i][0]);
            service.put("createdOn", null);
            service.put("updatedOn", null);
            service.put("deleted", retiredServices.contains(SERVICES[i][0]));
            services.add(service);
        }
        call.json(200, services);
    }

    private void jobs(StandInServer.Call call) throws IOException {
        // The jobs users have named so far, so the list grows with what users enter.
        List<Map<String, Object>> jobs = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (JsonObject info : personalInfo.values()) {
            JsonElement job = info.get("jobs");
            if (job != null && !job.isJsonNull() && !titles.contains(job.getAsString())) titles.add(job.getAsString());
        }
        for (String title : titles) {
            Map<String, Object> job = new LinkedHashMap<>();
            job.put("id", titles.indexOf(title) + 1);
            job.put("title", title);
            jobs.add(job);
        }
        seen(call);
        call.json(200, jobs);
    }

    private Map<String, Object> onboardingOf(String user) {
        JsonObject info = personalInfo.getOrDefault(user, new JsonObject());
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String key : new String[] {"fullname", "birthDate", "gender", "state"}) {
            JsonElement e = info.get(key);
            answer.put(key, e == null || e.isJsonNull() ? null : key.equals("gender") ? (Object) e.getAsInt() : e.getAsString());
        }
        JsonElement job = info.get("jobs");
        answer.put("jobs", job == null || job.isJsonNull() ? List.of() : List.of(job.getAsString()));
        return answer;
    }

    private void onboarding(StandInServer.Call call) throws IOException {
        call.json(200, onboardingOf(seen(call)));
    }

    /** Saves personal info (a list of partial requests); each field saved is remembered under PERSONAL_TAG. */
    private void saveOnboarding(StandInServer.Call call) throws IOException {
        String user = seen(call);
        String text = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement parsed = JsonParser.parseString(text);
        JsonObject info = personalInfo.computeIfAbsent(user, u -> new JsonObject());
        synchronized (this) {
            for (JsonElement e : parsed.isJsonArray() ? parsed.getAsJsonArray() : List.of(parsed)) {
                for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonNull() || field.getKey().equals("id")) continue;
                    info.add(field.getKey(), field.getValue());
                    List<Memory> list = memoriesOf(user);
                    list.removeIf(m -> m.tag.equals(PERSONAL_TAG) && m.key.equals(field.getKey()));
                    list.add(new Memory(ids.incrementAndGet(), PERSONAL_TAG, field.getKey(), field.getValue().getAsString()));
                }
            }
        }
        call.json(200, onboardingOf(user));
    }

    private void setAuthorization(StandInServer.Call call) throws IOException {
        String user = seen(call);
        String pin = call.bodyString("pin");
        String method = call.bodyString("method");
        if (pin == null || pin.isEmpty()) {
            // No PIN with it: the method alone changes; back to the PIN method (1) removes the PIN.
            if ("1".equals(method)) pins.remove(user);
            call.json(200, Map.of("status", 200, "message", "Authorization set"));
            return;
        }
        if (!pin.matches("\\d{4,6}")) {
            call.error(400, "The PIN must be 4 to 6 digits");
            return;
        }
        pins.put(user, pin);
        call.json(200, Map.of("status", 200, "message", "Authorization set"));
    }

    /** The body is the PIN itself, as a JSON string. */
    private void authorizePin(StandInServer.Call call) throws IOException {
        String user = seen(call);
        String text = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement given = text.isBlank() ? null : JsonParser.parseString(text);
        String pin = given == null || given.isJsonNull() ? null : given.getAsString();
        String set = pins.get(user);
        if (set == null) {
            call.error(404, "No PIN is set");
        } else if (!set.equals(pin)) {
            call.error(403, "The PIN is wrong");
        } else {
            call.json(200, Map.of("status", 200, "message", "Authorized"));
        }
    }

    private void sessions(StandInServer.Call call) throws IOException {
        String user = seen(call);
        String own = call.accessToken();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : devices.get(user).entrySet()) {
            if (server.accounts.userOf(e.getKey()) == null) continue;
            Map<String, Object> device = new LinkedHashMap<>(e.getValue());
            device.put("isCurrentDevice", e.getKey().equals(own));
            list.add(device);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("data", list);
        call.json(200, answer);
    }

    /** The body is a JSON list of session ids; each one's access token stops working. */
    private void terminate(StandInServer.Call call) throws IOException {
        String user = seen(call);
        String text = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) wanted.add(e.getAsString());
        int ended = 0;
        for (Map.Entry<String, Map<String, Object>> e : devices.get(user).entrySet()) {
            if (wanted.contains(String.valueOf(e.getValue().get("id")))) {
                server.accounts.revoke(e.getKey());
                ended++;
            }
        }
        call.json(200, Map.of("status", 200, "message", ended + " sessions ended"));
    }
}
