package app.core;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;

/**
 * A span of the app's traces: hands on to an OpenTelemetry {@link Span}.
 */
public class TraceSpan {
    public final Span span;
    private final StringBuilder content = new StringBuilder();

    public TraceSpan(Span span) {
        this.span = span;
    }

    public TraceSpan addEvent(String name) {
        this.span.addEvent(name);
        return this;
    }

    /** Adds a streamed chunk to the span's "content" attribute. */
    public TraceSpan appendContent(String chunk) {
        this.content.append(chunk);
        this.span.setAttribute("content", this.content.toString());
        return this;
    }

    public TraceSpan recordException(Throwable e) {
        this.span.recordException(e);
        return this;
    }

    /** code is the status's ordinal + 1: 1 unset, 2 ok, 3 error. */
    public TraceSpan setStatus(int code, String description) {
        this.span.setStatus(StatusCode.values()[code - 1], description);
        return this;
    }

    public TraceSpan markSuccess() {
        this.span.setStatus(StatusCode.OK);
        return this;
    }

    /** The context with this span stored in it. */
    public TraceContext storeIn(TraceContext context) {
        return new TraceContext(context.context.with(this.span));
    }

    public void end() {
        this.span.end();
    }
}
