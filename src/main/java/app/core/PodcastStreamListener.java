/*
 * Listens to one podcast server-sent-event stream for a podcast id and an episode index. Each
 * event is filtered: completion markers end the trace, and status, heartbeat, ping, blank and
 * greeting events are dropped. Every other payload is handed to a coroutine. Close and failure
 * both end the trace and cancel the "PODCAST_STREAM" stream on the shared SseClient. A failure may
 * also start a refresh on 401 and an error report.
 */
package app.core;

import app.core.IY;
import app.core.cw0;
import app.core.tU;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public final class PodcastStreamListener extends EventSourceListener {
    /**
     * Trace id that is ended on completion, close or failure; while it is null those steps skip
     * the trace.
     */
    public String activeId;
    public final SseClient repository;
    public final String podcastId;
    public final int episodeIndex;
    public final String streamType;

    public PodcastStreamListener(SseClient chatStreamManager, String str, int i) {
        this.repository = chatStreamManager;
        this.podcastId = str;
        this.episodeIndex = i;
        // Stream key passed to cancelStream on close or failure.
        this.streamType = "PODCAST_STREAM";
    }

    @Override
    public final void onClosed(EventSource streamSubscription) {
        cw0.w(streamSubscription, "eventSource");
        SseClient chatStreamManager = this.repository;
        String logTag = chatStreamManager.logTag;
        String str = this.activeId;
        if (str != null) {
            SseClient.endTrace(str, null);
        }
        chatStreamManager.cancelStream(this.streamType);
    }

    @Override
    public final void onEvent(EventSource streamSubscription, String id, String str, String str2) {
        SseClient chatStreamManager = this.repository;
        String str3 = chatStreamManager.logTag;
        // Completion is either data equal to "[DONE]" after trimming or an event type of "done";
        // it ends the trace and processes no payload.
        if (cw0.h(StringUtils.trim(str2).toString(), "[DONE]") || cw0.h(str, "done")) {
            String str4 = this.activeId;
            if (str4 != null) {
                SseClient.endTrace(str4, null);
                return;
            }
            return;
        }
        // Status, heartbeat, ping and empty events carry no payload.
        if (!cw0.h(str, "ConnectionStatus") && !cw0.h(str, "heartbeat") && !LongParser.startsWith(str2, "PING") && !StringUtils.isBlank(str2)) {
            // Data starting with "connected" is dropped too, after the status and ping checks.
            if (LongParser.startsWith(str2, "connected")) {
                return;
            }
            // Each remaining payload starts its own coroutine, carrying the raw data, the podcast
            // id, the episode index and this listener.
            AppUtils.startCoroutine(StateFlowFactory.scopeOf(IY.a_4), null, null, new PodcastChatCreator(chatStreamManager, str2, this.podcastId, this.episodeIndex, this, null), 3);
        }
    }

    @Override
    public final void onFailure(EventSource streamSubscription, Throwable th, Response response2) {
        cw0.w(streamSubscription, "eventSource");
        SseClient chatStreamManager = this.repository;
        String str = chatStreamManager.logTag;
        StringBuilder t = new StringBuilder("[PODCAST API] SSE Connection failure. Response: ");
        // OkHttp may pass a null response, for example when no response was received.
        t.append(response2 != null ? response2.message() : null);
        io.sentry.android.core.r.d(str, t.toString(), th);
        String str2 = this.activeId;
        if (str2 != null) {
            SseClient.endTrace(str2, th);
        }
        chatStreamManager.cancelStream(this.streamType);
        // A 401 starts a refresh coroutine after the stream has already been cancelled.
        if (response2 != null && response2.code() == 401) {
            io.sentry.android.core.r.c(chatStreamManager.logTag, "SSE Unauthorized at runtime. Triggering sync refresh.");
            AppUtils.startCoroutine(StateFlowFactory.scopeOf(IY.b), null, null, new AppStarter(2, null), 3);
        }
        if (th != null) {
            String message = th.getMessage();
            // A message containing "cancel" in any letter case counts as a deliberate cancellation
            // and is not reported.
            if (message != null && StringUtils.contains(message, "CANCEL", true)) {
                return;
            }
        }
        // String.valueOf turns a null throwable into "null", so a failure without one is still
        // reported. Only stream resets, matched case-sensitively, are skipped.
        if (!StringUtils.contains(String.valueOf(th), "StreamResetException", false)) {
            tU dispatcher = IY.a_4;
            AppUtils.startCoroutine(StateFlowFactory.scopeOf(IoDispatcher.dispatcher), null, null, new SseErrorReporter(chatStreamManager, th, response2, null), 3);
        }
    }

    @Override
    public final void onOpen(EventSource streamSubscription, Response response2) {
        cw0.w(streamSubscription, "eventSource");
        SseClient chatStreamManager = this.repository;
        String str = chatStreamManager.logTag;
    }
}
