package app.core;

import io.opentelemetry.sdk.common.internal.ScopeConfigurator;

/**
 * Which tracers are enabled, per instrumentation scope: holds OpenTelemetry's tracer configurator.
 */
public final class TracerScopeSettings {
    public final ScopeConfigurator<io.opentelemetry.sdk.trace.internal.TracerConfig> configurator;

    public TracerScopeSettings(ScopeConfigurator<io.opentelemetry.sdk.trace.internal.TracerConfig> configurator) {
        this.configurator = configurator;
    }
}
