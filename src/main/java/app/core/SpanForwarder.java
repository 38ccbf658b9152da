/*
 * Wraps OpenTelemetry's SimpleSpanProcessor behind the SpanProcessor interface. The constructor
 * builds the inner processor from the exporter, and every callback passes straight to it, so
 * start, end, flush and shutdown behave as the simple processor's do.
 */
package app.core;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;

/**
 * Hands each ended span on to an exporter: OpenTelemetry's {@link SimpleSpanProcessor}.
 */
public final class SpanForwarder implements SpanProcessor {
    /**
     * Built once per forwarder from the given exporter; all six overrides delegate to it.
     */
    private final SpanProcessor processor;

    public SpanForwarder(SpanExporter exporter) {
        this.processor = SimpleSpanProcessor.create(exporter);
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
        this.processor.onStart(parentContext, span);
    }

    @Override
    public boolean isStartRequired() {
        return this.processor.isStartRequired();
    }

    @Override
    public void onEnd(ReadableSpan span) {
        // The simple processor exports each sampled span as soon as it ends, one at a time, with
        // no batching.
        this.processor.onEnd(span);
    }

    @Override
    public boolean isEndRequired() {
        return this.processor.isEndRequired();
    }

    @Override
    public CompletableResultCode shutdown() {
        return this.processor.shutdown();
    }

    @Override
    public CompletableResultCode forceFlush() {
        return this.processor.forceFlush();
    }
}
