package app.core;

import io.opentelemetry.context.propagation.ContextPropagators;

/**
 * Puts the app's telemetry together from its propagators and tracer provider.
 */
public final class TelemetryBuilder {
    public final int kind;
    public ContextPropagators propagators = ContextPropagators.noop();
    public TracingProvider tracerProvider;

    public TelemetryBuilder(int kind) {
        this.kind = kind;
    }

    public Telemetry build() {
        return new Telemetry(this.propagators, new ProviderHolder(this.tracerProvider));
    }

    public static final class Telemetry {
        public final ContextPropagators propagators;
        public final ProviderHolder providerHolder;

        public Telemetry(ContextPropagators propagators, ProviderHolder providerHolder) {
            this.propagators = propagators;
            this.providerHolder = providerHolder;
        }
    }

    /** Holds the tracer provider the telemetry hands its tracers out from. */
    public static final class ProviderHolder {
        public final Object delegate;

        public ProviderHolder(Object delegate) {
            this.delegate = delegate;
        }
    }
}
