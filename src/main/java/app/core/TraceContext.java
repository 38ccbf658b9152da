package app.core;

import io.opentelemetry.context.Context;

/**
 * A tracing context: hands on to an OpenTelemetry {@link Context}.
 */
public final class TraceContext {
    public static final TraceContext ROOT = new TraceContext(Context.root());

    public final Context context;

    public TraceContext(Context context) {
        this.context = context;
    }
}
