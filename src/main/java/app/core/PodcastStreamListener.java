package app.core;

import app.core.IY;
import app.core.cw0;
import app.core.tU;

/**
 * Listens to one podcast episode's server-sent event stream and routes its outcomes through the
 * repository.
 */
public final class PodcastStreamListener extends JsonTypeAdapters {
    public String activeId;
    public final ChatStreamManager repository;
    public final String podcastId;
    public final int episodeIndex;
    public final String streamType;

    public PodcastStreamListener(ChatStreamManager chatStreamManager, String str, int i) {
        this.repository = chatStreamManager;
        this.podcastId = str;
        this.episodeIndex = i;
        this.streamType = "PODCAST_STREAM";
    }

    @Override
    public final void onOpen(StreamSubscription streamSubscription) {
        cw0.w(streamSubscription, "eventSource");
        ChatStreamManager chatStreamManager = this.repository;
        String logTag = chatStreamManager.logTag;
        // Any trace still open under activeId is ended before the stream of this type is
        // cancelled.
        String str = this.activeId;
        if (str != null) {
            ChatStreamManager.endTrace(str, null);
        }
        chatStreamManager.cancelStream(this.streamType);
    }

    @Override
    public final void onEvent(StreamSubscription streamSubscription, String str, String str2) {
        ChatStreamManager chatStreamManager = this.repository;
        String str3 = chatStreamManager.logTag;
        // End of stream comes either as "[DONE]" data, with surrounding whitespace ignored, or as
        // an event named "done". Either one only ends the trace.
        if (cw0.h(StringUtils.trim(str2).toString(), "[DONE]") || cw0.h(str, "done")) {
            String str4 = this.activeId;
            if (str4 != null) {
                ChatStreamManager.endTrace(str4, null);
                return;
            }
            return;
        }
        // Status, heartbeat, ping and empty events carry no payload.
        if (!cw0.h(str, "ConnectionStatus") && !cw0.h(str, "heartbeat") && !NumberParser.startsWith(str2, "PING") && !StringUtils.isBlank(str2)) {
            // A payload starting with "connected" is skipped.
            if (NumberParser.startsWith(str2, "connected")) {
                return;
            }
            AppUtils.startCoroutine(StateFlowFactory.scopeOf(IY.a_4), null, null, new PodcastChatCreator(chatStreamManager, str2, this.podcastId, this.episodeIndex, this, null), 3);
        }
    }

    @Override
    public final void onFailure(StreamSubscription streamSubscription, Throwable th, Response2 response2) {
        cw0.w(streamSubscription, "eventSource");
        ChatStreamManager chatStreamManager = this.repository;
        String str = chatStreamManager.logTag;
        StringBuilder t = new StringBuilder("[PODCAST API] SSE Connection failure. Response: ");
        t.append(response2 != null ? response2.message : null);
        io.sentry.android.core.r.d(str, t.toString(), th);
        String str2 = this.activeId;
        if (str2 != null) {
            ChatStreamManager.endTrace(str2, th);
        }
        chatStreamManager.cancelStream(this.streamType);
        // A 401 response starts a sync refresh after the stream is cancelled.
        if (response2 != null && response2.code == 401) {
            io.sentry.android.core.r.c(chatStreamManager.logTag, "SSE Unauthorized at runtime. Triggering sync refresh.");
            AppUtils.startCoroutine(StateFlowFactory.scopeOf(IY.b), null, null, new SyncRequest(2, null), 3);
        }
        if (th != null) {
            String message = th.getMessage();
            // Messages containing CANCEL, in any case, emit no error.
            if (message != null && StringUtils.contains(message, "CANCEL", true)) {
                return;
            }
        }
        // Stream resets emit no error either. A null throwable becomes "null" and still emits.
        if (!StringUtils.contains(String.valueOf(th), "StreamResetException", false)) {
            tU dispatcher = IY.a_4;
            AppUtils.startCoroutine(StateFlowFactory.scopeOf(IoDispatcher.dispatcher), null, null, new SseErrorEmitJob(chatStreamManager, th, response2, null), 3);
        }
    }

    @Override
    public final void onClosed(StreamSubscription streamSubscription, Response2 response2) {
        cw0.w(streamSubscription, "eventSource");
        ChatStreamManager chatStreamManager = this.repository;
        String str = chatStreamManager.logTag;
    }
}
