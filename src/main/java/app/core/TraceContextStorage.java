package app.core;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.ContextStorage;

/**
 * Where the current tracing context is kept: hands on to OpenTelemetry's {@link ContextStorage}.
 */
public final class TraceContextStorage {
    public static final TraceContextStorage DEFAULT = new TraceContextStorage();

    /** The current context, or null when none is attached. */
    public TraceContext current() {
        Context context = ContextStorage.get().current();
        return context == null ? null : new TraceContext(context);
    }
}
