/*
 * Wraps an OpenTelemetry Tracer so callers build spans through a small fluent Builder. spanBuilder
 * names the span, the setters add attributes or a parent and each returns the same builder, and
 * startSpan wraps the started span in a TraceSpan.
 */
package app.core;

import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.Tracer;

/**
 * The app-wide tracer (BaseApp.tracer): hands on to an OpenTelemetry {@link Tracer}.
 */
public final class SpanTracer {
    public final Tracer tracer;

    public SpanTracer(Tracer tracer) {
        this.tracer = tracer;
    }

    public Builder spanBuilder(String name) {
        return new Builder(this.tracer.spanBuilder(name));
    }

    public static final class Builder {
        public final SpanBuilder builder;

        public Builder(SpanBuilder builder) {
            this.builder = builder;
        }

        public Builder setAttribute(String key, String value) {
            this.builder.setAttribute(key, value);
            return this;
        }

        public Builder setParent(TraceContext parent) {
            // Takes the OpenTelemetry context held by the TraceContext; a null parent throws a
            // NullPointerException here.
            this.builder.setParent(parent.context);
            return this;
        }

        /** Records the adapter position the span was started for. */
        public Builder setIndex(int index) {
            // Widened to long so the attribute is stored as a long value, e.g. position 3 is
            // recorded as 3L.
            this.builder.setAttribute("index", (long) index);
            return this;
        }

        public TraceSpan startSpan() {
            return new TraceSpan(this.builder.startSpan());
        }
    }
}
