package app.core;

import io.opentelemetry.api.trace.Span;

/** The span of a context that holds none: OpenTelemetry's invalid span, which records nothing. */
public final class InvalidSpan {
    public static final TraceSpan INSTANCE = new TraceSpan(Span.getInvalid());

    private InvalidSpan() {
    }
}
