package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The open spans of the chat's messages, by client request id (also the message id).
 */
public final class SpanRegistry {
    public static final Map<String, TraceSpan> spans = new ConcurrentHashMap<>();

    private SpanRegistry() {
    }

    public static TraceSpan find(String requestId) {
        return requestId == null ? null : spans.get(requestId);
    }
}
