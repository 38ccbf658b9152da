/*
 * Exports finished spans by writing them to the log through a LoggingSpanExporter that each
 * instance creates for itself.
 */
package app.core;

import io.opentelemetry.exporter.logging.LoggingSpanExporter;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;

/**
 * Exports finished spans to the log: hands on to OpenTelemetry's {@link LoggingSpanExporter}.
 */
public final class SpanLogExporter implements SpanExporter {
    public final int kind;
    /**
     * One logging exporter per instance; export, flush and shutdown all pass straight to it and
     * return its result code.
     */
    private final LoggingSpanExporter exporter = LoggingSpanExporter.create();

    public SpanLogExporter(int kind) {
        this.kind = kind;
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        return this.exporter.export(spans);
    }

    @Override
    public CompletableResultCode flush() {
        return this.exporter.flush();
    }

    @Override
    public CompletableResultCode shutdown() {
        return this.exporter.shutdown();
    }
}
