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

    Chats(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "chat/stream", "chat", true, this::chat);
        server.route("GET", "chat/history/stream", "chatHistory", true, this::history);
        server.route("PUT", "chat/sessions/{}", null, true, this::updateSession);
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
        return chat;
    }

    private void chat(StandInServer.Call call) throws IOException {
        String message = call.bodyString("message");
        if (message == null) {
            // No message: a new chat session (the app's "clear context").
            long session = ids.incrementAndGet();
            sessions.put(session, new ArrayList<>());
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
        history.add(chat(requestId, requestId, message, false, true));

        String answerId = UUID.randomUUID().toString();
        String answer = answerTo(message);
        OutputStream out = call.sse();
        StringBuilder sent = new StringBuilder();
        for (String word : answer.split(" ")) {
            sent.append(sent.length() == 0 ? "" : " ").append(word);
            call.event(out, null, chat(answerId, requestId, sent.toString(), true, false));
        }
        Map<String, Object> last = chat(answerId, requestId, answer, true, true);
        last.put("sessionId", session);
        history.add(last);
        call.event(out, null, last);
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
}
