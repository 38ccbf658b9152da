/*
 * Opens server-sent-event streams over OkHttp and turns their JSON payloads into Chat objects.
 * Each start method builds a request with Token-Header and Accept headers. It cancels whatever
 * stream is already registered under its tag, then hands the request to launchStream, which
 * connects and records the new source in activeStreams. When a URL cannot be built, an error task
 * is launched on the main dispatcher instead. parseChat and parsObjectIntoChatList rewrite legacy
 * keys in the parsed JSON tree before Gson maps it, then fix the assistant, error, response-type
 * and time fields. The trace helpers look up spans by message id in OtelTraceRegistry.
 */
package app.core;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.ixnevia.zigap.model.card.CardToCardPayload;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.CreatedDate;
import com.ixnevia.zigap.model.chat.SessionFile;
import com.ixnevia.zigap.model.sse.response.SseTextMessagePayload;
import com.ixnevia.zigap.model.sse.response.request.NavigationPayload;
import com.ixnevia.zigap.network.sse.SseChatManager$parsObjectIntoChatList$chatListType$1;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSourceListener;

public final class SseClient {
    public final OkHttpClient httpClient;
    public final Gson gson;
    /**
     * Keyed by stream tag such as "CHAT_STREAM" or "HISTORY_STREAM". Every start method and
     * launchStream cancel the entry under their tag before storing a new one, so a tag holds at
     * most one source at a time.
     */
    public final ConcurrentHashMap<String, RealEventSource> activeStreams;
    /**
     * Same instance as httpClient. launchStream derives each stream's client from this field.
     */
    public final OkHttpClient clientHolder;

    /**
     * Created with replay 0, extra buffer 0 and SUSPEND, so an emit suspends until every current
     * subscriber takes the value, and a collector that subscribes later sees only later values.
     */
    public final MutableSharedFlow<Object> eventFlow;

    /**
     * Read-only view of eventFlow for collectors, so they cannot emit into it.
     */
    public final SharedFlow<Object> eventFlowCollector;
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings. The IO dispatcher
     * limited to parallelism 1 runs this scope's coroutines one at a time.
     */
    public final CoroutineScope scope;
    public final String logTag = SseClient.class.getSimpleName();
    /**
     * Gson with ChatTypeAdapterFactory registered, used to map chat JSON. The injected gson field
     * is used only to serialize request bodies.
     */
    public final Gson chatGson;

    public SseClient(OkHttpClient sseHttpClient, Gson gson) {
        Intrinsics.checkNotNullParameter(sseHttpClient, "sseHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.httpClient = sseHttpClient;
        this.gson = gson;
        this.activeStreams = new ConcurrentHashMap<>();
        this.clientHolder = sseHttpClient;
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlowCollector = FlowKt.asSharedFlow(this.eventFlow);
        // The scope is created once per client and is never cancelled in this class.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO().limitedParallelism(1, null)));
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new unnamed.ChatTypeAdapterFactory());
        this.chatGson = builder.create();
    }

    /*
        Parses the received SSE data (which may be a JSON object or an array of objects)
        into a single Chat object.

        @param manager The client whose chat parser and log tag are used.
        @param str The raw SSE data string.
        @return A Chat object, an error Chat when the data is plain text, or null.

         */
    public static final Chat parseChat(SseClient manager, String str) {
        String logTag = manager.logTag;
        try {
            // Malformed input throws here and is handled by the outer catch. Parsed values that
            // are neither object nor array reach the non-JSON branch and the method returns null.
            JsonElement sseData = JsonParser.parseString(str);
            if (!(sseData instanceof JsonArray)){
                if (sseData instanceof JsonObject) {
                    JsonObject json = sseData.getAsJsonObject();


                    // Keys are rewritten on the parsed tree before Gson maps it, so Chat is built
                    // from the normalized keys rather than the raw string.
                    if (json.has("message")) {
                        // If "text" is missing or explicitly null, use "message" as fallback
                        if (!json.has("text") ||
                                (json.get("text") instanceof JsonNull)) {
                            json.add("text", (json.get("message")));
                        }
                    }


                    if (json.has("chatType")) {
                        // If "type" is missing or explicitly null, derive from "chatType" integer
                        if (!json.has("type") ||
                                (json.get("type") instanceof JsonNull)) {
                            // getAsInt throws on a non-numeric chatType, which sends the whole
                            // parse to the outer catch. For example, chatType 0 gives "USER",
                            // while 1 or 7 give "SERVER". An existing non-null type is kept as it
                            // is.
                            int chatType = json.get("chatType").getAsInt();
                            String mappedType = (chatType == 0) ? "USER" : "SERVER";
                            json.addProperty("type", mappedType);
                        }
                    }

                    // A string createdOn becomes {"raw": value}, so it maps onto CreatedDate.
                    // normalizeChat later reads raw and parses it into the chat's time.
                    if (json.has("createdOn")) {
                        if (json.get("createdOn") instanceof JsonPrimitive) {
                            String rawTs = json.get("createdOn").getAsString();
                            JsonObject intermediateObj = new JsonObject();
                            intermediateObj.addProperty("raw", rawTs);
                            json.add("createdOn", intermediateObj);
                        }
                    }

                    // Convert back to Chat
                    Object parsed = manager.chatGson.fromJson(json, TypeToken.get(Chat.class));
                    Chat chat = (Chat) parsed;

                    // Falls back to the single imageUrl field only when Gson produced no image
                    // list. A failure here is caught locally, so the chat is still normalized and
                    // returned.
                    if (chat.getImageUrls()==null || chat.getImageUrls().isEmpty()) {
                        try {
                            if (json.has("imageUrl")) {
                                JsonElement imgElem = json.get("imageUrl");
                                if (!(imgElem instanceof JsonNull)) {
                                    String imgUrl = json.get("imageUrl").getAsString();
                                    if (imgUrl != null && !imgUrl.isEmpty()) {
                                        // Wrapped in an ArrayList because Arrays.asList is
                                        // fixed-size, and normalizeChat may later add session-file
                                        // URLs to this list.
                                        chat.setImageUrls(new ArrayList<>(Arrays.asList(imgUrl)));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            io.sentry.android.core.r.t(logTag, "Error manually parsing 'imageUrl' field: " + e.getMessage());
                        }
                    }
                    return manager.normalizeChat(chat);
                } else {
                    io.sentry.android.core.r.t(logTag, "Received data is not JSON: " + str);
                }
            }else{
                // Array input maps every element, but only the first is normalized and returned.
                // An empty array falls through and the method returns null.
                Object parsed = manager.chatGson.fromJson(sseData, TypeToken.get(Chat[].class));
                Chat[] chats = (Chat[]) parsed;
                if (chats.length != 0){
                    return manager.normalizeChat(chats[0]);
                }
            }
        } catch (Exception e) {
            io.sentry.android.core.r.d(logTag, "Failed to parse Chat JSON: " + str, e);
            // Only text that is not blank and does not start with "{" or "[" becomes a fresh Chat
            // with a random UUID. For example, "Service unavailable" is wrapped, while a truncated
            // payload like {"a": yields null.
            if (!StringsKt.isBlank(str)&&!StringsKt.startsWith(str,"{",false) && !StringsKt.startsWith(str,"[",false)){
               return new Chat(false, false, UUID.randomUUID().toString(), str, 0L, true, null, true, null, true,
                       "error", null, null, null, null,
                       null, null, null, null, null, null, "Text", null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null,
                       null, null, -2098861, -1, 1, null);
            }
        }
        // Reached for an empty array, a JSON value that is neither object nor array, and failed
        // parses of blank or JSON-looking input.
        return null;
    }

    /**
     * Same key rewriting as parseChat, applied to every object in an array, with three
     * differences. A "body" key is also a source for text, chatType overwrites type even when type
     * is present, and a missing responseType defaults to "Text". After mapping, one pass attaches
     * session files and a second pass filters chats and fixes their fields. A createdOn raw value
     * that SimpleDateFormat cannot parse throws ParseException out of this method.
     */
    public static final ArrayList parsObjectIntoChatList(SseClient manager, String str) throws ParseException {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new unnamed.ChatTypeAdapterFactory());
        Gson listGson = builder.create();

        // Normalize the legacy history keys before mapping the array to chats
        String normalizedJson;
        // If normalization throws, the unmodified string goes to Gson instead.
        try {
            JsonElement root = JsonParser.parseString(str);
            if (root instanceof JsonArray) {
                JsonArray array = root.getAsJsonArray();
                Iterator iterator = array.iterator();
                while (iterator.hasNext()) {
                    JsonElement element = (JsonElement) iterator.next();
                    // Elements that are not objects are left as they are for Gson to map.
                    if (!(element instanceof JsonObject)) {
                        continue;
                    }
                    JsonObject json = element.getAsJsonObject();
                    if (json.has("message")) {
                        if (!json.has("text") || (json.get("text") instanceof JsonNull)) {
                            json.add("text", json.get("message"));
                        }
                    }
                    // Runs after the message copy, so message wins over body. For example,
                    // {"message":"a","body":"b"} ends with text "a".
                    if (json.has("body")) {
                        if (!json.has("text") || (json.get("text") instanceof JsonNull)) {
                            json.add("text", json.get("body"));
                        }
                    }
                    if (json.has("chatType")) {
                        json.addProperty("type", json.get("chatType").getAsInt() == 0 ? "USER" : "SERVER");
                    }
                    if (!json.has("responseType") || (json.get("responseType") instanceof JsonNull)) {
                        json.addProperty("responseType", "Text");
                    }
                    if (json.has("createdOn")) {
                        if (json.get("createdOn") instanceof JsonPrimitive) {
                            String rawTs = json.get("createdOn").getAsString();
                            JsonObject intermediateObj = new JsonObject();
                            intermediateObj.addProperty("raw", rawTs);
                            json.add("createdOn", intermediateObj);
                        }
                    }
                }
                // The edited tree is serialized back to a string because Gson reads the list from
                // a StringReader below.
                normalizedJson = array.toString();
            } else {
                normalizedJson = str;
            }
        } catch (Exception e) {
            io.sentry.android.core.r.d(manager.logTag, "Error normalizing history keys during session fallback", e);
            normalizedJson = str;
        }

        // The list type comes from getType() of
        // SseChatManager$parsObjectIntoChatList$chatListType$1 and tells Gson the element type of
        // the resulting list.
        TypeToken chatListType = TypeToken.get(new SseChatManager$parsObjectIntoChatList$chatListType$1().getType());
        ArrayList chats = (ArrayList) listGson.fromJson(new StringReader(normalizedJson), chatListType);

        // Attach the session files of user messages
        for (Chat chat : (List<Chat>) chats) {
            // First pass handles only USER chats that carry session files. It marks them
            // USER_FILE, takes name and extension from the first file, and collects image URLs
            // from all files.
            String type = chat.getType();
            String upperType = type != null ? type.toUpperCase(Locale.ROOT) : "";
            if (!Intrinsics.areEqual(upperType, "USER") && !Intrinsics.areEqual(upperType, "user".toUpperCase(Locale.ROOT))) {
                continue;
            }
            List<SessionFile> sessionFiles = chat.getSessionFiles();
            if (sessionFiles != null && !sessionFiles.isEmpty()) {
                chat.setResponseType("USER_FILE");
                SessionFile firstFile = sessionFiles.get(0);
                chat.setFileName(firstFile.getName());
                chat.setFileExtension(firstFile.getFormat());
                for (SessionFile file : sessionFiles) {
                    String format = file.getFormat();
                    // Takes the lower-cased text after the last dot, or the whole lower-cased
                    // format when there is no dot. For example, "Photo.JPG" gives "jpg" and "png"
                    // stays "png", and both count as images.
                    String extension = format != null ? StringsKt.substringAfterLast(format.toLowerCase(Locale.ROOT), ".", format.toLowerCase(Locale.ROOT)) : "";
                    if (Arrays.asList("jpg", "jpeg", "png", "gif", "webp").contains(extension)) {
                        if (chat.getImageUrls() == null) {
                            chat.setImageUrls(new ArrayList<>());
                        }
                        // A URL already in the list is not added twice, so the imageUrl fallback
                        // and a session file with the same URL yield one entry.
                        if (file.getUrl() != null && !chat.getImageUrls().contains(file.getUrl())) {
                            chat.getImageUrls().add(file.getUrl());
                        }
                    }
                }
            }
        }

        ArrayList result = new ArrayList<>();
        for (Chat chat : (ArrayList<Chat>) chats) {
            String text = chat.getText();
            String trimmedText = text != null ? StringsKt.trim((CharSequence) text).toString() : "";
            // Skip status objects that arrived as message text
            if (StringsKt.startsWith(trimmedText, "{", false) && StringsKt.endsWith(trimmedText, "}", false) && StringsKt.contains(trimmedText, "status", false)) {
                continue;
            }
            String type = chat.getType();
            String upperType = type != null ? type.toUpperCase(Locale.ROOT) : "";
            if (Intrinsics.areEqual(upperType, "SERVER") || Intrinsics.areEqual(upperType, "server".toUpperCase(Locale.ROOT))) {
                chat.setAssistant(true);
                String responseType = chat.getResponseType();
                if (responseType == null || StringsKt.isBlank(responseType)) {
                    chat.setResponseType("Text");
                }
            } else if (Intrinsics.areEqual(upperType, "USER") || Intrinsics.areEqual(upperType, "user".toUpperCase(Locale.ROOT))) {
                chat.setAssistant(false);
                String responseType = chat.getResponseType();
                if (responseType == null || StringsKt.isBlank(responseType)) {
                    chat.setResponseType("Text");
                }
            } else if (Intrinsics.areEqual(upperType, "ERROR") || Intrinsics.areEqual(upperType, "error".toUpperCase(Locale.ROOT))) {
                chat.setAssistant(true);
                chat.setError(true);
            } else if (Intrinsics.areEqual(upperType, "CLEAR_CONTEXT") || Intrinsics.areEqual(upperType, "clearcontext".toUpperCase(Locale.ROOT))) {
                chat.setResponseType("CLEAR_CONTEXT");
                chat.setAssistant(true);
            }
            CreatedDate createdOn = chat.getCreatedOn();
            if (createdOn != null) {
                String raw = createdOn.getRaw();
                if (raw != null) {
                    // The pattern has no zone, so the time is read in the device's default time
                    // zone. parse(String) ignores text after the seconds, such as a fraction or a
                    // zone suffix.
                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(raw);
                    if (date != null) {
                        chat.setTime(date.getTime());
                    }
                }
            }
            // Every chat loaded from history is marked finished.
            chat.setFinished(true);
            // A "Loading" response kept in history is turned into an errored Image chat with a
            // non-null image list.
            if (Intrinsics.areEqual(chat.getResponseType(), "Loading") || Intrinsics.areEqual(chat.getResponseType(), "Loading")) {
                chat.setResponseType("Image");
                chat.setError(true);
                if (chat.getImageUrls() == null) {
                    chat.setImageUrls(new ArrayList<>());
                }
            }
            result.add(chat);
        }
        return result;
    }

    /**
     * Both chatSessionId and sessionId query parameters carry the same session id from the
     * payload. If the URL cannot be parsed, C2cChatUrlErrorTask runs on the main dispatcher and no
     * request is sent.
     */
    public final void startC2CChatStream(CardToCardPayload requestBody, String token) {
        RealEventSource old = activeStreams.get("C2C_CHAT_STREAM");
        if (old != null) old.cancel();  // cancel first

        String url = SseEndpoints.c2cChatUrl;
        HttpUrl httpUrl = null;
        try {
            // HttpUrl.parse returns null for an unparseable URL. The null check below routes that
            // case to the error task.
            httpUrl = HttpUrl.parse(url);
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        if (httpUrl != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            builder.addQueryParameter("chatSessionId", String.valueOf(requestBody.getSessionId()));
            builder.addQueryParameter("sessionId", String.valueOf(requestBody.getSessionId()));
            httpUrl = builder.build();
        }

        if (httpUrl == null) {
            // A new main-dispatcher scope is created just to run the error task.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new C2cChatUrlErrorTask(this, null));
            return;
        }

        // The payload is serialized with the injected gson, not chatGson.
        String jsonBody = gson.toJson(requestBody);
        Intrinsics.checkNotNull(jsonBody);
        RequestBody body = RequestBody.create(jsonBody, MediaType.get("application/json"));

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        requestBuilder.post(body);
        Request request = requestBuilder.build();

        requestBody.getMessageId();

        // Unlike the chat and navigation streams, this listener is given no message id.
        launchStream("C2C_CHAT_STREAM", request, new C2cChatStreamListener(this));
    }

    /**
     * Finds the span by message id, then appends the chunk and an event to it. Without a span, the
     * chunk is dropped and a warning naming the message id goes to r.t.
     */
    public static final void appendTraceChunk(SseClient manager, String messageId, String str) {
        TraceSpan span = OtelTraceRegistry.find(messageId);
        if (span != null) {
            span.appendContent(str);
            span.addEvent("Incremental Content Chunk Appended");
        } else {
            io.sentry.android.core.r.t("OtelTracker", "⚠️ [TRACE WARNING] trackOtelTrace lookup failed. No active trace found for MessageId: ".concat(messageId));
        }
    }

    /** Instance form of appendTraceChunk, as the stream handlers call it. */
    public final void appendTraceChunk(String messageId, String str) {
        appendTraceChunk(this, messageId, str);
    }

    /** Instance form of parseChat, as the stream handlers call it. */
    public final Chat parseChat(String str) {
        return parseChat(this, str);
    }

    /** The history stream's chats (parsObjectIntoChatList). */
    @SuppressWarnings("unchecked")
    public final List<Chat> parseChatHistory(String str) throws ParseException {
        return parsObjectIntoChatList(this, str);
    }

    /**
     * With a throwable, the span records the exception and status 3 with the throwable's message,
     * or a fixed text when that message is null. Without one, the span is marked successful.
     * Either way the span gets a final event and is ended, and an unknown message id does nothing.
     */
    public static void endTrace(String messageId, Throwable e) {
        TraceSpan span = OtelTraceRegistry.find(messageId);
        if (span != null) {
            if (e != null) {
                span.recordException(e);
                String throwableMessage = e.getMessage();
                if (throwableMessage == null) {
                    throwableMessage = "SSE Stream Processing Failure";
                }
                span.setStatus(3, throwableMessage);
                io.sentry.android.core.r.c("OtelTracker", "❌ [END TRACE FAILURE] MessageId: " + messageId + " | Exception: " + e.getMessage());
            } else {
                span.markSuccess();
            }
            span.addEvent("SSE Stream Finished");
            span.end();
        }
    }

    /**
     * Passes a null throwable, so the span for str is ended as a success. The manager argument is
     * not used.
     */
    public static void abortTrace(SseClient manager, String str) {
        endTrace(str, null);
    }

    /**
     * The caller's URL string goes straight to Request.Builder.url. OkHttp throws
     * IllegalArgumentException there for an invalid URL, so no error task runs for this stream.
     */
    public final void startChatStream(SseTextMessagePayload requestBody, String token, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        RealEventSource old = activeStreams.get("CHAT_STREAM");
        if (old != null) old.cancel();

        // Records the dispatch on the request's trace span, if one is registered under its message
        // id.
        TraceSpan span = OtelTraceRegistry.find(requestBody.getMessageId());
        if (span != null) {
            span.addEvent("Network HTTP Request Dispatched");
        }

        requestBody.toString();

        String json = gson.toJson(requestBody);
        Intrinsics.checkNotNull(json);
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        requestBuilder.post(body);
        Request request = requestBuilder.build();

        // The listener receives the payload's message id, which endTrace and appendTraceChunk use
        // to find the span.
        launchStream("CHAT_STREAM", request, new ChatStreamListener(this, requestBody.getMessageId(), "CHAT_STREAM"));
    }


    /**
     * j is sent as chatSessionId and i as count. A fresh random messageId goes both into the query
     * and to the listener, so each history request is identified separately.
     */
    public final void startHistoryStream(long j, String chatKey, int i, String token) {
        Intrinsics.checkNotNullParameter(chatKey, "chatKey");
        RealEventSource old = activeStreams.get("HISTORY_STREAM");
        if (old != null) old.cancel(); // cancel first

        String messageId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(messageId, "toString(...)");

        String baseUrl = SseEndpoints.historyUrl;
        HttpUrl url = null;
        try {
            url = HttpUrl.parse(baseUrl);
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        HttpUrl.Builder builder = null;

        if (url != null) {
            builder = url.newBuilder();

            builder.addQueryParameter("chatKey", chatKey);
            builder.addQueryParameter("chatSessionId", String.valueOf(j));
            builder.addQueryParameter("count", String.valueOf(i));
            builder.addQueryParameter("messageId", messageId);
        }

        HttpUrl finalUrl = (builder != null) ? builder.build() : null;

        if (finalUrl == null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryUrlErrorTask(this, null));
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(finalUrl);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        // The history, music, podcast and navigation requests send Skip-Refresh, but the chat and
        // card-to-card requests do not.
        requestBuilder.header("Skip-Refresh", "true");
        requestBuilder.get();
        Request request = requestBuilder.build();

        launchStream("HISTORY_STREAM", request, new SseStreamListener(this, messageId, 0));
    }

    /**
     * Same URL-building and error handling as startHistoryStream, but with no count parameter and
     * no Skip-Refresh header, and with C2cHistoryStreamListener as the listener.
     */
    public final void startC2CHistoryStream(long sessionId, String chatKey, String token) {
        Intrinsics.checkNotNullParameter(chatKey, "chatKey");

        RealEventSource old = activeStreams.get("C2C_HISTORY_STREAM");
        if (old != null) old.cancel(); // cancel first

        String messageId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(messageId, "toString(...)");

        String baseUrl = SseEndpoints.c2cHistoryUrl;
        HttpUrl url = null;
        try {
            url = HttpUrl.parse(baseUrl);
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        HttpUrl.Builder builder = null;

        if (url != null) {
            builder = url.newBuilder();
            builder.addQueryParameter("chatKey", chatKey);
            builder.addQueryParameter("messageId", messageId);
            builder.addQueryParameter("chatSessionId", String.valueOf(sessionId));
        }

        HttpUrl finalUrl = (builder != null) ? builder.build() : null;

        if (finalUrl == null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new C2cHistoryUrlErrorTask(this, null));
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(finalUrl);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        requestBuilder.get();
        Request request = requestBuilder.build();

        launchStream("C2C_HISTORY_STREAM", request, new C2cHistoryStreamListener(this));
    }
    /**
     * The caller's messageId goes both into the query and to the listener, so stream events can be
     * matched to that message.
     */
    public final void startMusicStream(String messageId, long sessionId, int id, String token, int musicType) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        RealEventSource old = activeStreams.get("MUSIC_STREAM");
        if (old != null) old.cancel();

        String baseUrl = SseEndpoints.musicUrl;
        HttpUrl url = null;
        try {
            url = HttpUrl.parse(baseUrl);
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        HttpUrl.Builder builder = null;

        if (url != null) {
            builder = url.newBuilder();
            builder.addQueryParameter("id", String.valueOf(id));
            builder.addQueryParameter("musicType", String.valueOf(musicType));
            builder.addQueryParameter("messageId", messageId);
            builder.addQueryParameter("sessionId", String.valueOf(sessionId));
        }

        HttpUrl finalUrl = (builder != null) ? builder.build() : null;

        if (finalUrl == null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MusicUrlErrorTask(this, null));
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(finalUrl);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        requestBuilder.header("Skip-Refresh", "true");
        requestBuilder.get();
        Request request = requestBuilder.build();

        launchStream("MUSIC_STREAM", request, new SseStreamListener(this, messageId, 2));
    }

    /**
     * Before the error task is launched, the failing base URL is passed to r.c.
     */
    public final void startPodcastStream(String messageId, long sessionId, int id, String token, int podcastType) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        RealEventSource old = activeStreams.get("PODCAST_STREAM");
        if (old != null) old.cancel();
        String baseUrl = SseEndpoints.podcastEpisodesUrl;
        HttpUrl url = null;
        try {
            url = HttpUrl.parse(baseUrl);
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        HttpUrl.Builder builder = null;
        if (url != null) {
            builder = url.newBuilder();
            builder.addQueryParameter("id", String.valueOf(id));
            builder.addQueryParameter("podcastType", String.valueOf(podcastType));
            builder.addQueryParameter("messageId", messageId);
            builder.addQueryParameter("sessionId", String.valueOf(sessionId));
        }
        HttpUrl finalUrl = (builder != null) ? builder.build() : null;
        if (finalUrl == null) {
            io.sentry.android.core.r.c(logTag, "[PODCAST API] Invalid Podcast Episodes URL: ".concat(baseUrl));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PodcastUrlErrorTask(this, null));
            return;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(finalUrl);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        requestBuilder.header("Skip-Refresh", "true");
        requestBuilder.get();
        Request request = requestBuilder.build();
        launchStream("PODCAST_STREAM", request, new PodcastStreamListener(this, messageId, id));
    }

    /**
     * Mutates the chat in place and returns it, or returns null only for null input. A missing,
     * blank or unrecognized type falls to the last branch and is treated as assistant. For
     * example, "SYSTEM" gives isAssistant true. A blank responseType becomes "Text" whatever the
     * type.
     */
    public final Chat normalizeChat(Chat chat) {
        if (chat == null) {
            return null;
        }
        String type = chat.getType();
        String upperType = type != null ? type.toUpperCase(Locale.ROOT) : "";
        if (Intrinsics.areEqual(upperType, "ERROR") || Intrinsics.areEqual(upperType, "error".toUpperCase(Locale.ROOT))) {
            chat.setAssistant(true);
            chat.setError(true);
        } else if (Intrinsics.areEqual(upperType, "SERVER") || Intrinsics.areEqual(upperType, "server".toUpperCase(Locale.ROOT))) {
            chat.setAssistant(true);
        } else if (Intrinsics.areEqual(upperType, "USER") || Intrinsics.areEqual(upperType, "user".toUpperCase(Locale.ROOT))) {
            chat.setAssistant(false);
            // Same session-file handling as the first pass of parsObjectIntoChatList, so live and
            // history user messages show files alike.
            List<SessionFile> sessionFiles = chat.getSessionFiles();
            if (sessionFiles != null && !sessionFiles.isEmpty()) {
                chat.setResponseType("USER_FILE");
                SessionFile firstFile = sessionFiles.get(0);
                chat.setFileName(firstFile.getName());
                chat.setFileExtension(firstFile.getFormat());
                for (SessionFile file : sessionFiles) {
                    String format = file.getFormat();
                    String extension = format != null ? StringsKt.substringAfterLast(format.toLowerCase(Locale.ROOT), ".", format.toLowerCase(Locale.ROOT)) : "";
                    if (Arrays.asList("jpg", "jpeg", "png", "gif", "webp").contains(extension)) {
                        if (chat.getImageUrls() == null) {
                            chat.setImageUrls(new ArrayList<>());
                        }
                        if (file.getUrl() != null && !chat.getImageUrls().contains(file.getUrl())) {
                            chat.getImageUrls().add(file.getUrl());
                        }
                    }
                }
            }
        } else if (Intrinsics.areEqual(upperType, "CLEAR_CONTEXT") || Intrinsics.areEqual(upperType, "clearcontext".toUpperCase(Locale.ROOT))) {
            chat.setResponseType("CLEAR_CONTEXT");
            chat.setAssistant(true);
        } else {
            chat.setAssistant(true);
        }
        String responseType = chat.getResponseType();
        if (responseType == null || StringsKt.isBlank(responseType)) {
            chat.setResponseType("Text");
        }
        CreatedDate createdOn = chat.getCreatedOn();
        if (createdOn != null) {
            String raw = createdOn.getRaw();
            if (raw != null) {
                try {
                    // Unlike the history path, a timestamp that fails to parse is caught here, and
                    // the chat keeps its previous time.
                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(raw);
                    if (date != null) {
                        chat.setTime(date.getTime());
                    }
                } catch (Exception e) {
                    io.sentry.android.core.r.s(logTag, "Failed to parse time string for chat: ".concat(raw), e);
                }
            }
        }
        return !chat.isAssistant() && chat.isAssistant() ? null : chat;
    }

    // Adds the SSE Accept header when missing and connects with a copy of the client without an event listener
    public final void launchStream(String str, Request request, EventSourceListener listener) {
        // Cancels any source under the same tag, even when the caller has already done so, so
        // direct callers also keep one stream per tag.
        RealEventSource existing = this.activeStreams.get(str);
        if (existing != null) {
            existing.cancel();
        }
        OkHttpClient client = this.clientHolder;
        if (request.header("Accept") == null) {
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.header("Accept", "text/event-stream");
            request = requestBuilder.build();
        }
        RealEventSource eventSource = new RealEventSource(request, listener);
        // newBuilder shares the original client's connection pool and dispatcher, but this copy
        // has EventListener.NONE.
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        clientBuilder.eventListener(EventListener.NONE);
        eventSource.connect(clientBuilder.build());
        // The new source replaces any earlier entry under the tag only after connect has been
        // called.
        this.activeStreams.put(str, eventSource);
    }

    /**
     * The URL string goes directly to Request.Builder.url, so an invalid URL throws rather than
     * launching an error task.
     */
    public final void startNavigationStream(NavigationPayload payload, String token) {
        RealEventSource old = activeStreams.get("NAVIGATION_STREAM");
        if (old != null) old.cancel(); // cancel first

        payload.toString();

        String json = gson.toJson(payload);
        Intrinsics.checkNotNull(json);
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(SseEndpoints.navigationUrl);
        requestBuilder.header("Token-Header", token);
        requestBuilder.header("Accept", "text/event-stream");
        requestBuilder.header("Skip-Refresh", "true");
        requestBuilder.post(body);
        Request request = requestBuilder.build();

        String msgId;
        try {
            // The message id is clientRequestId inside the payload's navigationJson. For example,
            // {"clientRequestId":"abc"} gives "abc". Bad JSON, a non-object, or a missing key all
            // throw and fall back to a random UUID.
            msgId = JsonParser.parseString(payload.getNavigationJson()).getAsJsonObject().get("clientRequestId").getAsString();
            Intrinsics.checkNotNullExpressionValue(msgId, "getAsString(...)");
        } catch (Exception e) {
            io.sentry.android.core.r.s(logTag, "[NAVIGATION API] Could not parse clientRequestId from navigationJson", e);
            msgId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(msgId, "toString(...)");
        }

        String messageId = msgId;
        launchStream("NAVIGATION_STREAM", request, new ChatStreamListener(this, messageId, "NAVIGATION_STREAM"));
    }

    /**
     * Removes the entry for streamTag from activeStreams. A tag that is not present changes
     * nothing.
     */
    public final void cancelStream(String streamTag) {
        this.activeStreams.remove(streamTag);
    }

    /**
     * Cancels every registered source first, then empties the map so later start calls find
     * nothing to cancel.
     */
    public final void cancelAll() {
        for (RealEventSource eventSource : this.activeStreams.values()) {
            eventSource.cancel();
        }
        this.activeStreams.clear();
    }

    /** Drops every open stream (ChatHistoryLoadCoroutine, before a history load). */
    public final void disconnect() {
        cancelAll();
    }

    /** Streams the card-to-card history of a session from chatKey ("0": the first page). */
    public final void connect(long sessionId, String chatKey, String token) {
        // Delegates to startC2CHistoryStream, which cancels any earlier card-to-card history
        // stream before opening the new one.
        startC2CHistoryStream(sessionId, chatKey, token);
    }

    /** With the app's Gson as its modules hand it on (ll0). */
    public SseClient(OkHttpClient sseHttpClient, ll0 gson) {
        this(sseHttpClient, gson.gson);
    }
}
