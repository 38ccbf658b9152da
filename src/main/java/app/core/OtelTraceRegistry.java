package app.core;

import java.util.Map;

/**
 * The SSE client's name for {@link SpanRegistry}.
 */
public final class OtelTraceRegistry {
    public static final Map<String, TraceSpan> spans = SpanRegistry.spans;

    private OtelTraceRegistry() {
    }

    public static TraceSpan find(String messageId) {
        return SpanRegistry.find(messageId);
    }
}
