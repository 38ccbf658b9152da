package app.core;

import java.util.Map;

/**
 * The chat view model's name for {@link SpanRegistry}.
 */
public final class RequestTraceStore {
    public static final Map<String, TraceSpan> spans = SpanRegistry.spans;

    private RequestTraceStore() {
    }
}
