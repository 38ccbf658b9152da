/*
 * Handles server-sent events for three kinds of stream, chosen by kind: 0 for history, 1 for image
 * and 2 for music, as the stream tags and log texts show. Every callback switches on kind, so the
 * meaning of the shared fields depends on it. buffer holds the trace name list for kind 0, a
 * pending chat for kind 1 and the music cancel tag for kind 2. Data events are handed to
 * coroutines, end markers finish traces, and a close or failure cancels the stream on the owner by
 * its tag.
 */
package app.core;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import java.util.ArrayList;

public final class SseStreamListener extends EventSourceListener {
    public final int kind;
    public final SseClient owner;
    public String pendingMessage;
    public final String streamTag;
    public Object buffer;

    /**
     * Which field receives str depends on kind. Kind 1 and the default store it in pendingMessage
     * next to a fixed streamTag. Kind 2 stores it in streamTag, puts the fixed MUSIC_STREAM text
     * in buffer, and leaves pendingMessage null. Any kind other than 1 or 2 gets the history setup
     * with a fresh empty list.
     */
    public SseStreamListener(SseClient sseClient, String str, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.owner = sseClient;
                this.pendingMessage = str;
                this.streamTag = "IMAGE_STREAM";
                break;
            case 2:
                this.owner = sseClient;
                this.streamTag = str;
                this.buffer = "MUSIC_STREAM";
                break;
            default:
                this.owner = sseClient;
                this.pendingMessage = str;
                this.streamTag = "HISTORY_STREAM";
                this.buffer = new ArrayList<String>();
                break;
        }
    }

    /** The history stream's loaded message ids (the trace names ended with it). */
    @SuppressWarnings("unchecked")
    public final ArrayList<String> getMessageIds() {
        // Valid only for kind 0, whose constructor puts a list in buffer; the other kinds keep a
        // chat or a String there.
        return (ArrayList<String>) this.buffer;
    }

    /** The image stream's latest answer, finished when the stream ends. */
    public final com.ixnevia.zigap.model.chat.Chat getPendingChat() {
        // Null until setPendingChat stores a chat, and meaningful only for kind 1.
        return (com.ixnevia.zigap.model.chat.Chat) this.buffer;
    }

    /**
     * Overwrites buffer, so on a kind 0 or kind 2 listener it replaces the trace list or cancel
     * tag that the event, close and failure callbacks cast it back to.
     */
    public final void setPendingChat(com.ixnevia.zigap.model.chat.Chat chat) {
        this.buffer = chat;
    }

    @Override
    public final void onEvent(EventSource eventSource, String id, String type, String data) {
        switch (this.kind) {
            case 0: {
                SseClient sseClient = this.owner;
                String tag = sseClient.logTag;
                // The end of a history stream is trimmed data equal to [DONE], a done event type,
                // or data passing the completed prefix test. Any of these ends every recorded
                // trace instead of dispatching. For example, data "  [DONE] " trims to [DONE] and
                // ends the traces.
                if (!Intrinsics.areEqual(StringExtensions.trim(data).toString(), "[DONE]") && !Intrinsics.areEqual(type, "done") && !LongParser.startsWith(data, "completed")) {
                    // A [NOT FOUND] prefix takes priority over the event type and launches
                    // ActivityStateContinuation on a new main-dispatcher scope. Events of any
                    // other type than GetUserChatHistory are dropped.
                    if (LongParser.startsWith(StringExtensions.trim(data).toString(), "[NOT FOUND]")) {
                        AppUtils.startCoroutine(StateFlowFactory.createScope(Dispatchers.MAIN), null, null, new ActivityStateContinuation(sseClient, null), 3);
                    } else if (Intrinsics.areEqual(type, "GetUserChatHistory")) {
                        // The loader receives this listener together with the raw data and
                        // pendingMessage.
                        AppUtils.startCoroutine(StateFlowFactory.createScope(Dispatchers.MAIN), null, null, new ChatHistoryLoader2(null, this, this.owner, data, this.pendingMessage), 3);
                    }
                } else {
                    for (String traceName : (ArrayList<String>) this.buffer) {
                        SseClient.endTrace(traceName, null);
                    }
                }
                return;
            }
            case 1: {
                SseClient sseClient = this.owner;
                // Image events are not filtered here. Every type and payload, including end
                // markers and keep-alives, goes to SseChatEventHandler on the owner's own scope,
                // along with pendingMessage.
                AppUtils.startCoroutine(sseClient.scope, null, null, new SseChatEventHandler(sseClient, type, data, this, this.pendingMessage, null), 3);
                return;
            }
            default: {
                String tag = this.owner.logTag;
                // Music end markers are only trimmed [DONE] or a done type. They end the
                // pendingMessage trace if one is set, which for kind 2 needs an assignment from
                // outside because the constructor leaves it null.
                if (!Intrinsics.areEqual(StringExtensions.trim(data).toString(), "[DONE]") && !Intrinsics.areEqual(type, "done")) {
                    // Keep-alive traffic is skipped: a heartbeat type, data passing the PING
                    // prefix test, or blank data launches nothing.
                    if (!Intrinsics.areEqual(type, "heartbeat") && !LongParser.startsWith(data, "PING") && !StringExtensions.isBlank(data)) {
                        // For kind 2, streamTag holds the constructor's str rather than a fixed
                        // tag.
                        AppUtils.startCoroutine(StateFlowFactory.createScope(Dispatchers.MAIN), null, null, new MusicPayloadParser(null, this, this.owner, data, this.streamTag), 3);
                    }
                } else {
                    String message = this.pendingMessage;
                    if (message != null) {
                        SseClient.endTrace(message, null);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onClosed(EventSource eventSource) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                SseClient sseClient = this.owner;
                String tag = sseClient.logTag;
                // Closing the history stream ends every recorded trace with a null error, then
                // cancels HISTORY_STREAM.
                for (String traceName : (ArrayList<String>) this.buffer) {
                    SseClient.endTrace(traceName, null);
                }
                sseClient.cancelStream(this.streamTag);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                SseClient sseClient = this.owner;
                String tag = sseClient.logTag;
                // The image stream only cancels IMAGE_STREAM and leaves any pending chat in buffer
                // as it is.
                sseClient.cancelStream(this.streamTag);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                SseClient sseClient = this.owner;
                String tag = sseClient.logTag;
                String message = this.pendingMessage;
                if (message != null) {
                    SseClient.endTrace(message, null);
                }
                // For kind 2, buffer holds MUSIC_STREAM, so that is the tag cancelled; streamTag,
                // the constructor's str, is not used here.
                sseClient.cancelStream((String) this.buffer);
                return;
            }
        }
    }

    @Override
    public final void onOpen(EventSource eventSource, Response response) {
        // For every kind, opening does nothing beyond the null check on eventSource.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                String tag = this.owner.logTag;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                String tag = this.owner.logTag;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                String tag = this.owner.logTag;
                return;
            }
        }
    }

    @Override
    public final void onFailure(EventSource eventSource, Throwable error, Response response) {
        String tagName = this.streamTag;
        SseClient sseClient = this.owner;
        int kind = this.kind;
        // The null check runs before the switch, so it applies to every kind.
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        switch (kind) {
            case 0: {
                // History failures cancel HISTORY_STREAM before ending the traces, and each trace
                // is ended with the failure's error rather than the null a normal close passes.
                sseClient.cancelStream(tagName);
                for (String traceName : (ArrayList<String>) this.buffer) {
                    SseClient.endTrace(traceName, error);
                }
                String tag = sseClient.logTag;
                // A 401 cancels the event source but does not return, so the CANCEL and
                // StreamResetException checks below still decide whether the error is reported.
                if (response != null && response.code() == 401) {
                    io.sentry.android.core.r.c(tag, "[HISTORY API] Unauthorized. Refresh token expired. Cancelling SSE stream.");
                    eventSource.cancel();
                }
                if (error != null) {
                    String message = error.getMessage();
                    // An error whose message contains CANCEL stops here without being reported.
                    if (message != null && StringExtensions.contains(message, "CANCEL", true)) {
                        return;
                    }
                }
                // String.valueOf turns a null error into the text null, so a null error passes
                // this test and is reported. An error whose text contains StreamResetException is
                // not reported. The reporter runs on a scope built from UiDispatcher.instance.
                if (!StringExtensions.contains(String.valueOf(error), "StreamResetException", false)) {
                    io.sentry.android.core.r.d(tag, "SSE Connection failure.", error);
                    SchedulerDispatcher dispatcher = Dispatchers.MAIN;
                    AppUtils.startCoroutine(StateFlowFactory.createScope(UiDispatcher.instance), null, null, new SseErrorReporter(sseClient, error, response, null), 3);
                }
                return;
            }
            case 1:
                // The failure text carries the response code, or null when there is no response.
                // Image failures then cancel IMAGE_STREAM and never launch SseErrorReporter.
                io.sentry.android.core.r.d(sseClient.logTag, "[IMAGE API] SSE Connection failure. Code: " + (response != null ? Integer.valueOf(response.code()) : null), error);
                sseClient.cancelStream(tagName);
                // On a 401, the image stream launches AppStarter on a new IO-dispatcher scope.
                if (response != null && response.code() == 401) {
                    AppUtils.startCoroutine(StateFlowFactory.createScope(Dispatchers.IO), null, null, new AppStarter(2, null), 3);
                }
                return;
            default: {
                io.sentry.android.core.r.d(sseClient.logTag, "[MUSIC API] SSE Connection failure. Response: " + (response != null ? response.message() : null), error);
                // Music failures end the pendingMessage trace with the error, then cancel the
                // MUSIC_STREAM tag held in buffer.
                String pending = this.pendingMessage;
                if (pending != null) {
                    SseClient.endTrace(pending, error);
                }
                sseClient.cancelStream((String) this.buffer);
                // A 401 launches AppInitializer2 on a new IO scope and then, as for history, goes
                // on to the CANCEL and StreamResetException filters, so the same failure can also
                // reach SseErrorReporter.
                if (response != null && response.code() == 401) {
                    io.sentry.android.core.r.c(sseClient.logTag, "SSE Unauthorized at runtime. Triggering sync refresh.");
                    AppUtils.startCoroutine(StateFlowFactory.createScope(Dispatchers.IO), null, null, new AppInitializer2(2, null), 3);
                }
                if (error != null) {
                    String message = error.getMessage();
                    if (message != null && StringExtensions.contains(message, "CANCEL", true)) {
                        return;
                    }
                }
                if (!StringExtensions.contains(String.valueOf(error), "StreamResetException", false)) {
                    SchedulerDispatcher dispatcher = Dispatchers.MAIN;
                    AppUtils.startCoroutine(StateFlowFactory.createScope(UiDispatcher.instance), null, null, new SseErrorReporter(sseClient, error, response, null), 3);
                }
                return;
            }
        }
    }
}
