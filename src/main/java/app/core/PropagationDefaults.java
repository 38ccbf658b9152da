package app.core;

import io.opentelemetry.context.propagation.ContextPropagators;

/**
 * The propagators the app's telemetry is built with: OpenTelemetry's no-op propagators.
 */
public final class PropagationDefaults {
    public static final ContextPropagators value = ContextPropagators.noop();

    private PropagationDefaults() {
    }
}
