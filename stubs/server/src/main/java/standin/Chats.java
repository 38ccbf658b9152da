package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the server's chat: new sessions (clear context), answers streamed over SSE as Chat
 * JSON events and ended by "[DONE]", and each session's history, kept in memory. No model runs here:
 * an answer is built from the user's message.
 */
public final class Chats {
    private final StandInServer server;
    private final AtomicLong ids = new AtomicLong();
    /** session id -> its chats, user's and answers, in order. */
    private final Map<Long, List<Map<String, Object>>> sessions = new ConcurrentHashMap<>();
    /** session id -> its title and pin, as the user set them. */
    public final Map<Long, Map<String, Object>> sessionInfo = new ConcurrentHashMap<>();
    /** session id -> the user (phone number) whose session it is, and when it last changed. */
    private final Map<Long, String> owners = new ConcurrentHashMap<>();
    private final Map<Long, String> updatedOn = new ConcurrentHashMap<>();
    private final Map<Long, Long> changeOrder = new ConcurrentHashMap<>();
    /** The secure ("Zigap Pay") sessions: those asked on the card-to-card stream. */
    private final java.util.Set<Long> secured = ConcurrentHashMap.newKeySet();
    /** Each secure session's transfer answered unpaid and not yet paid: its pay message. */
    private final Map<Long, Map<String, Object>> pendingTransfers = new ConcurrentHashMap<>();
    /** Each user's transfer code (the dynamic password), valid until paid with. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The last SMS sent to each user (the transfer code); the stand-in sends none, a test delivers it as the phone network would. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    private final AtomicLong changes = new AtomicLong();
    /** answer id -> the user's feedback on it: "Like"/"DisLike" ("Default" once cleared), then the reason and message given. */
    public final Map<String, Map<String, String>> feedback = new ConcurrentHashMap<>();
    /** The reasons the feedback dialog offers for a disliked answer (key, title, needs a message). */
    static final String[][] REASONS = {{"wrong", "پاسخ نادرست بود", "false"}, {"incomplete", "پاسخ کامل نبود", "false"},
            {"other", "دلیل دیگر", "true"}};

    Chats(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "chat/stream", "chat", true, this::chat);
        server.route("GET", "chat/history/stream", "chatHistory", true, this::history);
        server.route("POST", "c2c/chat/stream", null, true, this::cardToCard);
        server.route("GET", "c2c/chat/history/stream", null, true, this::history);
        server.route("POST", "/api/v2.1/finance-chat/add-description-to-receipt/{}", null, true, this::addDescription);
        server.route("GET", "/api/v2.1/card/handle-next-step", null, false, this::nextStep);
        server.route("POST", "/api/v2.1/card/send-otp", null, false, this::sendOtp);
        server.route("GET", "/api/v2.1/card/inquery-card-status", null, false, this::cardStatus);
        server.route("PUT", "chat/sessions/{}", null, true, this::updateSession);
        server.route("GET", "chat/sessions", null, true, call -> call.json(200, sessionsOf(call)));
        server.route("POST", "chat/sessions/search", null, true, this::search);
        server.route("DELETE", "chat/sessions/{}", null, true, this::deleteSession);
        server.route("DELETE", "chat/all", "deleteallchat", true, this::deleteAll);
        server.route("POST", "feedback", "feedback", true, this::feedback);
        server.route("POST", "feedback/apply", null, true, this::applyMore);
        server.route("GET", "suggestion/icebreakers", null, true, this::iceBreakers);
        server.route("GET", "application/typingphrases", null, false, call -> call.json(200, typingPhrases));
        registerFiles();
        server.route("POST", "navigation/stream", null, true, this::navigation);
        server.route("GET", "cinema/tickets", null, true, call -> page(call, films));
        server.route("GET", "products", null, true, call -> page(call, products));
    }

    /** The phrases shown while an answer is awaited ({message, type}); none until some are set. */
    public final List<Map<String, Object>> typingPhrases = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The first screen's ice breakers: one group holding the user's latest questions (newest first,
     * each once, at most four), so a tap asks one again. A user who has asked nothing gets none.
     */
    private void iceBreakers(StandInServer.Call call) throws IOException {
        String user = String.valueOf(call.user());
        List<Long> mine = new ArrayList<>();
        for (Long id : sessions.keySet()) if (user.equals(owners.get(id))) mine.add(id);
        mine.sort((a, b) -> Long.compare(changeOrder.getOrDefault(b, 0L), changeOrder.getOrDefault(a, 0L)));
        java.util.LinkedHashSet<String> questions = new java.util.LinkedHashSet<>();
        for (Long id : mine) {
            List<Map<String, Object>> history = sessions.get(id);
            for (int i = history.size() - 1; i >= 0 && questions.size() < 4; i--) {
                if (Boolean.FALSE.equals(history.get(i).get("isAssistant"))) questions.add(String.valueOf(history.get(i).get("text")));
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        if (!questions.isEmpty()) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String q : questions) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", "recent-" + items.size());
                item.put("body", q);
                item.put("order", items.size() + 1);
                items.add(item);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", "recent");
            group.put("title", "پرسش‌های اخیر شما");
            group.put("body", "");
            group.put("icon", "");
            group.put("order", 1);
            group.put("items", items);
            groups.add(group);
        }
        call.json(200, groups);
    }

    /** The answer to a message: the server's own words about what it was sent. */
    static String answerTo(String message) {
        String text = message.trim();
        int words = text.isEmpty() ? 0 : text.split("\\s+").length;
        return "پیام شما: «" + text + "» (" + words + " واژه)";
    }

    private static Map<String, Object> chat(String id, String requestId, String text, boolean assistant, boolean finished) {
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("id", id);
        chat.put("requestId", requestId);
        chat.put("clientRequestId", requestId);
        chat.put("text", text);
        chat.put("type", assistant ? "SERVER" : "USER");
        chat.put("chatType", assistant ? 1 : 0);
        chat.put("responseType", "Text");
        chat.put("isAssistant", assistant);
        chat.put("finished", finished);
        chat.put("createdOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return chat;
    }

    private void chat(StandInServer.Call call) throws IOException {
        String message = call.bodyString("message");
        if (message == null) {
            // No message: a new chat session (the app's "clear context").
            long session = ids.incrementAndGet();
            sessions.put(session, new ArrayList<>());
            owners.put(session, String.valueOf(call.user()));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("sessionId", session);
            answer.put("sessionTitle", "");
            call.json(200, answer);
            return;
        }
        String requestId = call.bodyString("messageId");
        String given = call.bodyString("sessionId");
        long session = given == null || given.equals("0") ? ids.incrementAndGet() : Long.parseLong(given);
        List<Map<String, Object>> history = sessions.computeIfAbsent(session, s -> new ArrayList<>());
        owners.putIfAbsent(session, String.valueOf(call.user()));
        if (call.bodyString("messageSubType") != null) {
            chargeStep(call, message, requestId, session, history);
            return;
        }
        updatedOn.put(session, java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        changeOrder.put(session, changes.incrementAndGet());
        history.add(chat(requestId, requestId, message, false, true));

        if (askForPosition(call, message, requestId, session)) return;
        if (answerPicture(call, message, requestId, session, history)) return;
        if (answerCinema(call, message, requestId, session, history)) return;
        if (answerProducts(call, message, requestId, session, history)) return;
        if (topUp(call, message, requestId, session, history)) return;
        if (answerContacts(call, message, requestId, session, history)) return;
        if (answerMedia(call, message, requestId, session, history)) return;
        String answerId = UUID.randomUUID().toString();
        String answer = answerTo(message) + filesNote(call, session);
        List<Map<String, Object>> actions = linkActions(message);
        OutputStream out = call.sse();
        StringBuilder sent = new StringBuilder();
        for (String word : answer.split(" ")) {
            if (wordPauseMillis > 0) pause(wordPauseMillis);
            sent.append(sent.length() == 0 ? "" : " ").append(word);
            Map<String, Object> chunk = chat(answerId, requestId, sent.toString(), true, false);
            if (!actions.isEmpty()) chunk.put("actions", actions);
            call.event(out, null, chunk);
        }
        for (Map<String, Object> related : relatedQuestions(session, message, requestId)) call.event(out, null, related);
        Map<String, Object> last = chat(answerId, requestId, answer, true, true);
        last.put("sessionId", session);
        if (server.accounts.user(call.user()).ttsAutoPlay) {
            // Answers read aloud: the answer's voice (no speech engine here: the media tone of its length),
            // as the one address that the wake-word sheet reads and as the chat's ordered list of clips.
            String voice = server.music.audioUrl(answer.length());
            last.put("voice", voice);
            last.put("voices", List.of(Map.of("link", voice, "order", 1)));
        }
        history.add(last);
        call.event(out, null, last);
        call.event(out, null, "[DONE]");
    }

    /**
     * A top-up's step that the app tells (its messageSubType: a wait while the user has not answered, or
     * the top-up's outcome), answered in the chat as a Credit message of the same subtype saying it.
     */
    private void chargeStep(StandInServer.Call call, String message, String requestId, long session,
            List<Map<String, Object>> history) throws IOException {
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, message, true, true);
        answer.put("responseType", "Credit");
        answer.put("messageSubType", Integer.parseInt(call.bodyString("messageSubType")));
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
    }

    /** How long the stream waits before each word of an answer (none unless set: an answer then takes its time, to be stopped). */
    public volatile long wordPauseMillis;

    private static void pause(long millis) throws IOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException();
        }
    }

    /**
     * A message asking for a picture ("تصویر" or "عکس") with no file attached is answered with an Image
     * message: one small picture the server draws (a solid square, as the avatars are).
     */
    private boolean answerPicture(StandInServer.Call call, String message, String requestId, long session,
            List<Map<String, Object>> history) throws IOException {
        if (!(message.contains("تصویر") || message.contains("عکس")) || !filesNote(call, session).isEmpty()) return false;
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, "تصویر خواسته‌شده", true, true);
        answer.put("responseType", "Image");
        answer.put("imageUrls", List.of(server.accounts.avatarUrl(String.valueOf(1 + Math.floorMod(message.hashCode(), 5)))));
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
        return true;
    }

    /** Persian and Arabic-Indic digits as ASCII ones; other characters stay. */
    static String asciiDigits(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            out.append(c);
        }
        return out.toString();
    }

    /**
     * A message in a secure ("Zigap Pay") session: the destination card (16 digits, dashes or spaces
     * allowed) and the amount are read from it, the card is checked (Luhn, issuing bank) and the
     * answer, streamed like any answer, carries the transfer as a pay message. The transfer is a
     * payment, which this stand-in does not make: it answers unpaid (no tracking number) unless a
     * test set {@link Finance#paid} (then the answer is the transfer's receipt). While a transfer
     * waits, a six-digit code other than the user's current one (wrong, or used) is answered as a
     * code row (FINANCE_TYPE_5) that asks for the code again. The user's entries are dated, as the answers.
     * A transfer's destination card is kept among the user's destination cards.
     */
    private void cardToCard(StandInServer.Call call) throws IOException {
        String message = call.bodyString("Message");
        String requestId = call.bodyString("MessageId");
        String given = call.query("chatSessionId");
        if (message == null || given == null) {
            call.error(400, "Message and chatSessionId are needed");
            return;
        }
        long session = Long.parseLong(given);
        List<Map<String, Object>> history = sessions.computeIfAbsent(session, s -> new ArrayList<>());
        owners.putIfAbsent(session, String.valueOf(call.user()));
        secured.add(session);
        updatedOn.put(session, java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        changeOrder.put(session, changes.incrementAndGet());
        history.add(chat(requestId, requestId, message, false, true));

        String text = asciiDigits(message);
        java.util.regex.Matcher cardMatch = java.util.regex.Pattern.compile("(?<!\\d)(\\d{4})[- ]?(\\d{4})[- ]?(\\d{4})[- ]?(\\d{4})(?!\\d)").matcher(text);
        String card = cardMatch.find() ? cardMatch.group(1) + cardMatch.group(2) + cardMatch.group(3) + cardMatch.group(4) : null;
        String rest = card == null ? text : text.substring(0, cardMatch.start()) + " " + text.substring(cardMatch.end());
        java.util.regex.Matcher amountMatch = java.util.regex.Pattern.compile("\\d[\\d,\u066C]*").matcher(rest);
        Double amount = amountMatch.find() ? Double.valueOf(amountMatch.group().replaceAll("[,\u066C]", "")) : null;
        // Transfers are in toman: an amount given in rial ("ریال" after it) is a tenth of that in toman.
        if (amount != null && rest.substring(amountMatch.end()).trim().startsWith("ریال")) amount /= 10;
        String bank = card == null ? null : Finance.BANKS.get(card.substring(0, 6));

        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, null, true, true);
        answer.put("sessionId", session);
        answer.put("isFinanceType", true);
        Map<String, Object> pending = pendingTransfers.get(session);
        boolean code = pending != null && text.trim().equals(codes.get(String.valueOf(call.user())));
        if (code) {
            // The transfer's code: the pending transfer is paid with it.
            card = (String) pending.get("destinationCard");
            amount = (Double) pending.get("amount");
            bank = Finance.BANKS.get(card.substring(0, 6));
            codes.remove(String.valueOf(call.user()));
        }
        if (!code && pending != null && text.trim().matches("\\d{6}")) {
            // A code that is not the user's current one (wrong, or used already): asked for again, as a code row.
            answer.put("text", "رمز پویا نادرست است یا پیش‌تر به کار رفته؛ رمز درست را وارد کنید.");
            answer.put("responseType", "FINANCE_TYPE_5");
        } else if (card == null || amount == null) {
            answer.put("text", "برای کارت به کارت، شماره کارت مقصد (۱۶ رقم) و مبلغ را بنویسید.");
        } else if (!Finance.luhn(card) || bank == null) {
            answer.put("text", "شماره کارت مقصد " + card + " معتبر نیست.");
        } else {
            boolean paid = server.finance.paid;
            String said = paid ? "انتقال " + amount.longValue() + " تومان به کارت " + card + " (" + bank + ") انجام شد."
                    : "انتقال " + amount.longValue() + " تومان به کارت " + card + " (" + bank + ") پرداخت نشد.";
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("message", said);
            pay.put("destinationCard", card);
            pay.put("destinationCardHolderName", null);
            pay.put("amount", amount);
            if (paid) pay.put("trackingNumber", String.valueOf(100000 + ids.incrementAndGet()));
            if (paid) pendingTransfers.remove(session);
            else pendingTransfers.put(session, pay);
            server.finance.keepDestination(call, card);
            // Unpaid, its next step (5) sends the code to pay it with.
            if (!paid) answer.put("nextMessageType", "5");
            answer.put("text", said);
            answer.put("payMessage", pay);
            // Unpaid, the transfer is drawn as the pay message row; paid, as the transaction's receipt.
            answer.put("responseType", paid ? "FINANCE_TYPE_6" : "FINANCE_TYPE_4");
        }
        streamWhole(call, answer, history);
    }

    /**
     * A card-to-card session's next step: step 5 sends the pending transfer's code to the user by SMS
     * and asks for it (a pay message of type 5, kept in the session's history as a code row); a session
     * with no pending transfer has none (404).
     */
    private void nextStep(StandInServer.Call call) throws IOException {
        String given = call.query("chatSessionId");
        Map<String, Object> pending = given == null ? null : pendingTransfers.get(Long.parseLong(given));
        if (pending == null || !"5".equals(call.query("payMessageType"))) {
            call.error(404, "No such step");
            return;
        }
        sendCode(call.user());
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("id", ids.incrementAndGet());
        step.put("clientRequestId", UUID.randomUUID().toString());
        step.put("chatSessionId", Long.parseLong(given));
        step.put("chatType", 1);
        step.put("payMessageType", 5);
        step.put("message", "رمز پویا برای انتقال " + ((Double) pending.get("amount")).longValue() + " تومان پیامک شد؛ آن را وارد کنید.");
        // The step is one of the session's messages: its history keeps it as the code row the app draws of it.
        Map<String, Object> row = chat(String.valueOf(step.get("id")), (String) step.get("clientRequestId"), (String) step.get("message"), true, true);
        row.put("responseType", "FINANCE_TYPE_5");
        row.put("isFinanceType", true);
        row.put("sessionId", step.get("chatSessionId"));
        step.put("createdOn", row.get("createdOn"));
        sessions.get(Long.parseLong(given)).add(row);
        call.json(200, step);
    }

    /**
     * The destination card's status for a transfer the stand-in answered: transactionId is the request
     * id of its pay row in the user's session ChatSessionId. Its holder (the name its owner saved the
     * card under, if any did) and a message naming the card; 404 for a request it has not answered.
     */
    @SuppressWarnings("unchecked")
    private void cardStatus(StandInServer.Call call) throws IOException {
        String request = call.query("transactionId"), given = call.query("ChatSessionId");
        Long session = given == null || !given.matches("\\d+") ? null : Long.valueOf(given);
        Map<String, Object> pay = null;
        if (session != null && sessions.containsKey(session) && String.valueOf(call.user()).equals(owners.get(session))) {
            for (Map<String, Object> chat : sessions.get(session)) {
                if (chat.get("requestId") != null && chat.get("requestId").equals(request) && chat.get("payMessage") instanceof Map) pay = (Map<String, Object>) chat.get("payMessage");
            }
        }
        if (pay == null) {
            call.error(404, "No such transfer");
            return;
        }
        String card = (String) pay.get("destinationCard"), holder = server.finance.holderOf(card);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isSuccess", true);
        answer.put("message", "کارت مقصد " + card + " (" + Finance.BANKS.get(card.substring(0, 6)) + ")"
                + (holder == null ? "؛ نام دارنده آن پیدا نشد." : " به نام " + holder + " است."));
        answer.put("cardInfo", holder == null ? null : Map.of("cardHolderName", holder));
        call.json(200, answer);
    }

    /** Sends the user's transfer code again (a new one), by SMS. */
    private void sendOtp(StandInServer.Call call) throws IOException {
        sendCode(call.user());
        call.exchange.sendResponseHeaders(200, -1);
    }

    private void sendCode(String user) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        codes.put(String.valueOf(user), code);
        sms.put(String.valueOf(user), "زیگپ\nرمز پویا: " + code);
    }

    /** The pay message of the user's receipt with this tracking number, as its session's history keeps it; else null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> receipt(String user, String trackingNumber) {
        for (Map.Entry<Long, List<Map<String, Object>>> session : sessions.entrySet()) {
            if (!String.valueOf(user).equals(owners.get(session.getKey()))) continue;
            for (Map<String, Object> chat : session.getValue()) {
                Object pay = chat.get("payMessage");
                if (pay instanceof Map && trackingNumber.equals(((Map<String, Object>) pay).get("trackingNumber"))) return (Map<String, Object>) pay;
            }
        }
        return null;
    }

    /**
     * The description the user adds to a transfer's receipt (the body is the JSON string itself),
     * kept on the receipt; the answer has no body (the app reads none).
     */
    private void addDescription(StandInServer.Call call) throws IOException {
        Map<String, Object> receipt = receipt(call.user(), call.pathParams.get(0));
        String text = new String(call.exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        com.google.gson.JsonElement body = text.isBlank() ? null : com.google.gson.JsonParser.parseString(text);
        if (receipt == null) {
            call.error(404, "No such receipt");
        } else {
            receipt.put("description", body != null && body.isJsonPrimitive() ? body.getAsString() : text);
            call.exchange.sendResponseHeaders(200, -1);
        }
    }

    /** Keeps a whole answer in its session's history and streams it as one event. */
    private static void streamWhole(StandInServer.Call call, Map<String, Object> answer, List<Map<String, Object>> history) throws IOException {
        history.add(answer);
        OutputStream out = call.sse();
        call.event(out, null, answer);
        call.event(out, null, "[DONE]");
    }

    private void history(StandInServer.Call call) throws IOException {
        String session = call.query("chatSessionId");
        List<Map<String, Object>> history = session == null ? null : sessions.get(Long.parseLong(session));
        OutputStream out = call.sse();
        if (history == null) {
            call.event(out, null, "[NOT FOUND]");
        } else {
            call.event(out, "GetUserChatHistory", history);
        }
        call.event(out, "done", "[DONE]");
    }

    /** Renames or pins a session the user has. */
    private void updateSession(StandInServer.Call call) throws IOException {
        long session = Long.parseLong(call.pathParams.get(0));
        if (!sessions.containsKey(session)) {
            call.error(404, "No such session");
            return;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", session);
        info.put("title", call.bodyString("title"));
        info.put("isPinned", Boolean.parseBoolean(call.bodyString("isPinned")));
        sessionInfo.put(session, info);
        call.json(200, info);
    }

    /**
     * The user's sessions that have messages, pinned first, then the latest changed. Paged by
     * pageNumber/pageSize when given.
     */
    private List<Map<String, Object>> sessionsOf(StandInServer.Call call) {
        String user = String.valueOf(call.user());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, List<Map<String, Object>>> e : sessions.entrySet()) {
            long id = e.getKey();
            if (!user.equals(owners.get(id)) || e.getValue().isEmpty()) continue;
            Map<String, Object> info = sessionInfo.get(id);
            String title = info != null && info.get("title") != null ? (String) info.get("title")
                    : String.valueOf(e.getValue().get(0).get("text"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", title.length() > 40 ? title.substring(0, 40) : title);
            item.put("isPinned", info != null && Boolean.TRUE.equals(info.get("isPinned")));
            item.put("isSecured", secured.contains(id));
            item.put("updatedOn", updatedOn.getOrDefault(id, ""));
            list.add(item);
        }
        list.sort((a, b) -> a.get("isPinned").equals(b.get("isPinned"))
                ? Long.compare(changeOrder.getOrDefault((Long) b.get("id"), 0L), changeOrder.getOrDefault((Long) a.get("id"), 0L))
                : (Boolean) a.get("isPinned") ? -1 : 1);
        String page = call.query("pageNumber"), size = call.query("pageSize");
        if (page == null || size == null) return list;
        int from = (Integer.parseInt(page) - 1) * Integer.parseInt(size);
        return list.subList(Math.min(from, list.size()), Math.min(from + Integer.parseInt(size), list.size()));
    }

    private void deleteSession(StandInServer.Call call) throws IOException {
        long session = Long.parseLong(call.pathParams.get(0));
        if (!String.valueOf(call.user()).equals(owners.get(session))) {
            call.error(404, "No such session");
            return;
        }
        sessions.remove(session);
        owners.remove(session);
        sessionInfo.remove(session);
        call.json(200, Map.of("isOk", true));
    }

    /** Deletes every session of the user (the "deleteallchat" link). */
    private void deleteAll(StandInServer.Call call) throws IOException {
        String user = String.valueOf(call.user());
        owners.entrySet().removeIf(e -> {
            if (!e.getValue().equals(user)) return false;
            sessions.remove(e.getKey());
            sessionInfo.remove(e.getKey());
            return true;
        });
        call.json(200, Map.of("success", true, "isFailure", false, "message", "تاریخچه همه گفتگوها پاک شد."));
    }

    /** Keeps a like or dislike; a dislike is answered with the reasons to choose from and where to send one. */
    private void feedback(StandInServer.Call call) throws IOException {
        String chatId = call.bodyString("chatId");
        String status = call.bodyString("status");
        if (chatId == null || !("Like".equals(status) || "DisLike".equals(status) || "Default".equals(status))) {
            call.error(400, "chatId and a status of Like, DisLike or Default (cleared) are needed");
            return;
        }
        Map<String, String> given = new ConcurrentHashMap<>();
        given.put("status", status);
        feedback.put(chatId, given);
        boolean disliked = status.equals("DisLike");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("chatId", chatId);
        detail.put("hasMore", disliked);
        if (disliked) {
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (String[] r : REASONS) reasons.add(Map.of("key", r[0], "title", r[1], "needMessage", Boolean.parseBoolean(r[2])));
            detail.put("suggestions", reasons);
            detail.put("links", List.of(Map.of("rel", "ApplyMore", "href", server.baseUrl() + "feedback/apply")));
        }
        call.json(200, detail);
    }

    /** The reason (and message) for a dislike already given. */
    private void applyMore(StandInServer.Call call) throws IOException {
        Map<String, String> given = feedback.get(String.valueOf(call.bodyString("chatId")));
        String reason = call.bodyString("suggestionId");
        if (given == null || !"DisLike".equals(given.get("status"))
                || java.util.Arrays.stream(REASONS).noneMatch(r -> r[0].equals(reason))) {
            call.error(400, "No dislike of this answer, or no such reason");
            return;
        }
        given.put("reason", reason);
        if (call.bodyString("message") != null) given.put("message", call.bodyString("message"));
        call.json(200, Map.of("success", true));
    }

    /** Files uploaded into sessions: file id -> session, owner, name, format and content. */
    public final Map<Long, Object[]> files = new ConcurrentHashMap<>();

    private void registerFiles() {
        server.route("POST", "chat/sessions/{}/files", null, true, this::uploadFiles);
        server.route("GET", "chat/sessions/files/{}", null, true, this::fileContent);
        server.route("DELETE", "chat/sessions/files/{}", null, true, this::deleteFile);
    }

    /** Keeps each file of a multipart upload ("files") in the user's session; answers each one stored. */
    private void uploadFiles(StandInServer.Call call) throws IOException {
        long session = Long.parseLong(call.pathParams.get(0));
        if (!String.valueOf(call.user()).equals(owners.get(session))) {
            call.error(404, "No such session");
            return;
        }
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            call.error(400, "A multipart body is needed");
            return;
        }
        byte[] body = call.exchange.getRequestBody().readAllBytes();
        String raw = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        List<Map<String, Object>> stored = new ArrayList<>();
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!headers.contains("name=\"files\"") || !name.find()) continue;
            String content = part.substring(headersEnd + 4, part.length() - 2); // ends with CRLF before the boundary
            String fileName = new String(name.group(1).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8);
            long id = ids.incrementAndGet();
            byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            files.put(id, new Object[] {session, call.user(), fileName, bytes});
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", id);
            file.put("name", fileName);
            file.put("format", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
            file.put("size", bytes.length);
            file.put("url", server.baseUrl() + "chat/sessions/files/" + id);
            file.put("fileId", String.valueOf(id));
            file.put("chatSessionId", session);
            file.put("createdOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            stored.add(file);
        }
        if (stored.isEmpty()) call.error(400, "No file in the \"files\" part");
        else call.json(200, stored);
    }

    private Object[] fileOf(StandInServer.Call call) {
        Object[] file = files.get(Long.parseLong(call.pathParams.get(0)));
        return file != null && file[1].equals(call.user()) ? file : null;
    }

    private void fileContent(StandInServer.Call call) throws IOException {
        Object[] file = fileOf(call);
        if (file == null) {
            call.error(404, "No such file");
            return;
        }
        byte[] bytes = (byte[]) file[3];
        call.exchange.sendResponseHeaders(200, bytes.length);
        call.exchange.getResponseBody().write(bytes);
    }

    private void deleteFile(StandInServer.Call call) throws IOException {
        if (fileOf(call) == null) {
            call.error(404, "No such file");
            return;
        }
        files.remove(Long.parseLong(call.pathParams.get(0)));
        call.json(200, Map.of("isOk", true));
    }

    /** What the answer says of the session's files the message names (fileIds): each one's name and size. */
    private String filesNote(StandInServer.Call call, long session) throws IOException {
        com.google.gson.JsonElement given = call.body().get("fileIds");
        if (given == null || !given.isJsonArray() || given.getAsJsonArray().isEmpty()) return "";
        List<String> named = new ArrayList<>();
        for (com.google.gson.JsonElement id : given.getAsJsonArray()) {
            Object[] file = files.get(id.getAsLong());
            if (file != null && file[0].equals(session)) named.add(file[2] + " (" + ((byte[]) file[3]).length + " بایت)");
        }
        return named.isEmpty() ? "" : " با پیوست " + String.join("، ", named);
    }

    /** A call-to-action button that opens each web address the message holds. */
    static List<Map<String, Object>> linkActions(String message) {
        List<Map<String, Object>> actions = new ArrayList<>();
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://\\S+").matcher(message);
        while (link.find()) {
            Map<String, Object> cta = new LinkedHashMap<>();
            cta.put("title", "باز کردن " + link.group());
            cta.put("link", link.group());
            cta.put("type", 0);
            actions.add(cta);
        }
        return actions;
    }

    /**
     * The related questions offered under an answer: the user's earlier questions in the session that
     * share a word (three letters or more) with this one, latest first, at most three.
     */
    private List<Map<String, Object>> relatedQuestions(long session, String message, String requestId) {
        java.util.Set<String> words = new java.util.HashSet<>();
        for (String w : message.trim().split("\\s+")) if (w.length() >= 3) words.add(w);
        List<Map<String, Object>> history = sessions.getOrDefault(session, List.of());
        java.util.LinkedHashSet<String> questions = new java.util.LinkedHashSet<>();
        for (int i = history.size() - 1; i >= 0 && questions.size() < 3; i--) {
            Map<String, Object> c = history.get(i);
            String text = String.valueOf(c.get("text"));
            if (Boolean.TRUE.equals(c.get("isAssistant")) || text.trim().equals(message.trim())) continue;
            for (String w : text.trim().split("\\s+")) if (words.contains(w)) { questions.add(text); break; }
        }
        List<Map<String, Object>> related = new ArrayList<>();
        for (String q : questions) {
            Map<String, Object> chat = chat(UUID.randomUUID().toString(), requestId, q, true, true);
            chat.put("responseType", "RELATED_QUESTION");
            related.add(chat);
        }
        return related;
    }

    /**
     * A message asking for a top-up that names a mobile number and an amount is answered with a
     * Credit message carrying its cart (Finance.topUpCart), whose chargePrice link creates the order.
     */
    private boolean topUp(StandInServer.Call call, String message, String requestId, long session, List<Map<String, Object>> history) throws IOException {
        Map<String, Object> cart = server.finance.topUpCart(asciiDigits(message));
        if (cart == null) return false;
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId,
                "خرید شارژ " + cart.get("price") + " ریالی " + cart.get("name") + " برای " + cart.get("destPhoneNumber"), true, true);
        answer.put("responseType", "Credit");
        answer.put("mobileOperatorItems", List.of(cart));
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
        return true;
    }

    /**
     * A message naming one of the user's contacts (by first name) is answered with a Contact message:
     * each number of each contact named, with its type.
     */
    private boolean answerContacts(StandInServer.Call call, String message, String requestId, long session,
            List<Map<String, Object>> history) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (com.google.gson.JsonObject contact : server.profiles.contacts.getOrDefault(call.user(), List.of())) {
            String first = contact.has("firstName") ? contact.get("firstName").getAsString() : "";
            if (first.isBlank() || !message.contains(first) || !contact.has("contactPhoneNumbers")) continue;
            for (com.google.gson.JsonElement number : contact.getAsJsonArray("contactPhoneNumbers")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", contact.get("id").getAsInt());
                row.put("firstName", first);
                if (contact.has("lastName")) row.put("lastName", contact.get("lastName").getAsString());
                row.put("phoneNumber", number.getAsJsonObject().get("phoneNumber").getAsString());
                row.put("type", Map.of("key", number.getAsJsonObject().get("type").getAsInt()));
                found.add(row);
            }
        }
        if (found.isEmpty()) return false;
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, "به کدام شماره تماس بگیرم؟", true, true);
        answer.put("responseType", "Contact");
        answer.put("contacts", found);
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
        return true;
    }

    /** Places the navigation answers know (name -> latitude, longitude); none until set. */
    public final Map<String, double[]> places = new ConcurrentHashMap<>();

    /**
     * The known places as a nearby-places Navigation message (messageSubType 9, LocationNearBy), from
     * the position sent: each place's name and coordinates, the user's position and the map image that
     * opens them on a map.
     */
    private Map<String, Object> nearby(String requestId, double lat, double lng) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, double[]> place : places.entrySet()) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("title", place.getKey());
            location.put("address", place.getKey());
            location.put("latitude", place.getValue()[0]);
            location.put("longitude", place.getValue()[1]);
            found.add(location);
        }
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, found.size() + " مکان نزدیک شما", true, true);
        answer.put("responseType", "Navigation");
        answer.put("messageSubType", 9);
        answer.put("locations", found);
        answer.put("userLocation", Map.of("latitude", lat, "longitude", lng));
        answer.put("imageUrls", List.of(server.baseUrl() + "map.png"));
        return answer;
    }

    /**
     * A message naming a known place, or asking what is near ("نزدیک"), asks for the user's position
     * first: a Navigation message whose text is the request (its clientRequestId and destination, ""
     * for what is near), which the app answers on navigation/stream.
     */
    private boolean askForPosition(StandInServer.Call call, String message, String requestId, long session) throws IOException {
        String destination = message.contains("نزدیک") && !places.isEmpty() ? "" : null;
        for (String place : places.keySet()) if (message.contains(place)) destination = place;
        if (destination == null) return false;
        Map<String, Object> ask = chat(UUID.randomUUID().toString(), requestId, server.gson.toJson(Map.of("clientRequestId", requestId,
                "destination", destination, "sessionId", session)), true, true);
        ask.put("responseType", "Navigation");
        OutputStream out = call.sse();
        call.event(out, null, ask);
        call.event(out, null, "[DONE]");
        return true;
    }

    /**
     * The route to the place asked for, from the position sent (a Navigation message, messageSubType 8,
     * DirectionRoute): the distance as the crow flies and the time at 40 km/h, its two steps (the
     * position sent and the place) and the map image that opens them on a map.
     */
    private void navigation(StandInServer.Call call) throws IOException {
        com.google.gson.JsonObject asked = com.google.gson.JsonParser.parseString(call.bodyString("navigationJson")).getAsJsonObject();
        double lat = call.body().get("latitude").getAsDouble(), lng = call.body().get("longitude").getAsDouble();
        List<Map<String, Object>> history = asked.has("sessionId") ? sessions.get(asked.get("sessionId").getAsLong()) : null;
        if (asked.get("destination").getAsString().isEmpty()) {
            Map<String, Object> answer = nearby(asked.get("clientRequestId").getAsString(), lat, lng);
            if (history != null) history.add(answer);
            OutputStream out = call.sse();
            call.event(out, null, answer);
            call.event(out, null, "[DONE]");
            return;
        }
        double[] to = places.get(asked.get("destination").getAsString());
        if (to == null) {
            call.error(404, "No such place");
            return;
        }
        double dLat = Math.toRadians(to[0] - lat), dLng = Math.toRadians(to[1] - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        double meters = 2 * 6371000 * Math.asin(Math.sqrt(h));
        double seconds = meters / (40000.0 / 3600);
        String requestId = asked.get("clientRequestId").getAsString();
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("distanceValue", meters);
        route.put("distanceText", String.format(java.util.Locale.ROOT, "%.1f کیلومتر", meters / 1000));
        route.put("durationValue", seconds);
        route.put("durationText", Math.round(seconds / 60) + " دقیقه");
        route.put("navigationSteps", List.of(Map.of("id", 1, "latitude", lat, "longitude", lng), Map.of("id", 2, "latitude", to[0], "longitude", to[1])));
        String text = "مسیر تا " + asked.get("destination").getAsString() + ": " + route.get("distanceText") + "، حدود " + route.get("durationText");
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, text, true, true);
        answer.put("responseType", "Navigation");
        answer.put("messageSubType", 8);
        answer.put("navigation", route);
        answer.put("imageUrls", List.of(server.baseUrl() + "map.png"));
        if (history != null) history.add(answer);
        OutputStream out = call.sse();
        call.event(out, null, answer);
        call.event(out, null, "[DONE]");
    }

    /** The films on screen, each {movieId, movieName, genres, minPrice, maxPrice, rate, poster, link}; none until set. */
    public final List<Map<String, Object>> films = new java.util.concurrent.CopyOnWriteArrayList<>();
    static final int TICKETS_PAGE = 3;

    /**
     * A message about the cinema ("سینما") is answered with a Cinema message: how many films are on
     * screen, the link to their tickets' pages (searchProductUrl) and the number of pages.
     */
    private boolean answerCinema(StandInServer.Call call, String message, String requestId, long session,
            List<Map<String, Object>> history) throws IOException {
        if (!message.contains("سینما")) return false;
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, films.size() + " فیلم روی پرده است.", true, true);
        answer.put("responseType", "Cinema");
        answer.put("searchProductUrl", server.baseUrl() + "cinema/tickets");
        answer.put("totalPages", (films.size() + TICKETS_PAGE - 1) / TICKETS_PAGE);
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
        return true;
    }

    /**
     * A message naming music ("آهنگ", "موسیقی") or a podcast ("پادکست") is answered with a Music or
     * Podcast message (type 1) whose list, keyed by the question, Music serves: the tracks
     * (music/list/KEY) or the podcast's episodes (podcast/episodes/KEY).
     */
    private boolean answerMedia(StandInServer.Call call, String message, String requestId, long session,
            List<Map<String, Object>> history) throws IOException {
        boolean podcast = message.contains("پادکست");
        if (!podcast && !message.contains("آهنگ") && !message.contains("موسیقی")) return false;
        String question = message.trim();
        String key = java.net.URLEncoder.encode(question, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("type", 1);
        list.put("url", server.baseUrl() + (podcast ? "podcast/episodes/" : "music/list/") + key);
        list.put("text", question);
        list.put("content", podcast ? Map.of("title", question) : new LinkedHashMap<>());
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, question, true, true);
        answer.put("responseType", podcast ? "Podcast" : "Music");
        answer.put(podcast ? "podcastInfo" : "musicInfo", list);
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
        return true;
    }

    /** The products on sale, each {id, title, price, link, imageUrl}; none until set. */
    public final List<Map<String, Object>> products = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A message about the shop ("فروشگاه") is answered with a SearchProduct message: how many products
     * there are, the link to their pages (searchProductUrl) and the page shown first.
     */
    private boolean answerProducts(StandInServer.Call call, String message, String requestId, long session,
            List<Map<String, Object>> history) throws IOException {
        if (!message.contains("فروشگاه")) return false;
        Map<String, Object> answer = chat(UUID.randomUUID().toString(), requestId, products.size() + " کالا پیدا شد.", true, true);
        answer.put("responseType", "SearchProduct");
        answer.put("searchProductUrl", server.baseUrl() + "products");
        answer.put("pageNumber", 1);
        answer.put("sessionId", session);
        streamWhole(call, answer, history);
        return true;
    }

    /** One page ("page", from 1) of the films' tickets or the products. */
    private void page(StandInServer.Call call, List<Map<String, Object>> items) throws IOException {
        String given = call.query("page");
        int page = given == null ? 1 : Integer.parseInt(given);
        int pages = (items.size() + TICKETS_PAGE - 1) / TICKETS_PAGE;
        if (page < 1) {
            call.error(400, "page starts at 1");
            return;
        }
        List<Map<String, Object>> data = items.subList(Math.min((page - 1) * TICKETS_PAGE, items.size()), Math.min(page * TICKETS_PAGE, items.size()));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", data.size());
        result.put("data", data);
        result.put("error", "");
        result.put("isFailure", false);
        result.put("nextPage", page < pages ? page + 1 : 0);
        result.put("pageNumber", page);
        result.put("success", true);
        result.put("totalCount", items.size());
        result.put("totalPages", pages);
        call.json(200, result);
    }

    /**
     * The drawer's search: each of the user's messages (questions and answers) that holds the search
     * term ("SearchTerm"), with its session's id and title, the latest sessions first.
     */
    private void search(StandInServer.Call call) throws IOException {
        String term = call.bodyString("SearchTerm");
        if (term == null || term.isBlank()) {
            call.error(400, "SearchTerm is needed");
            return;
        }
        String user = String.valueOf(call.user());
        List<Long> mine = new ArrayList<>();
        for (Long id : sessions.keySet()) if (user.equals(owners.get(id))) mine.add(id);
        mine.sort((a, b) -> Long.compare(changeOrder.getOrDefault(b, 0L), changeOrder.getOrDefault(a, 0L)));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Long id : mine) {
            List<Map<String, Object>> history = sessions.get(id);
            if (history.isEmpty()) continue;
            Map<String, Object> info = sessionInfo.get(id);
            String title = info != null && info.get("title") != null ? (String) info.get("title") : String.valueOf(history.get(0).get("text"));
            for (int i = 0; i < history.size(); i++) {
                String text = String.valueOf(history.get(i).get("text"));
                if (!text.toLowerCase(java.util.Locale.ROOT).contains(term.toLowerCase(java.util.Locale.ROOT))) continue;
                Map<String, Object> hit = new LinkedHashMap<>();
                hit.put("id", id * 1000 + i);
                hit.put("text", text);
                hit.put("highlightedText", term);
                hit.put("createdOn", updatedOn.getOrDefault(id, ""));
                hit.put("chatSessionId", id);
                hit.put("chatSessionTitle", title);
                hits.add(hit);
            }
        }
        call.json(200, hits);
    }
}
