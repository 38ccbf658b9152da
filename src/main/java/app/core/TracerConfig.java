/*
 * Shared configuration singleton. equals treats every TracerConfig as equal, and hashCode and
 * toString are constant, so none of them reflect the mutable tracer settings below. Callers can
 * replace each setting before the provider is built and can add span processors to the list.
 */
package app.core;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.common.internal.ScopeConfigurator;
import io.opentelemetry.sdk.trace.IdGenerator;
import io.opentelemetry.sdk.trace.SpanLimits;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.util.ArrayList;
import java.util.List;

public final class TracerConfig {
    public static final TracerConfig INSTANCE = new TracerConfig();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TracerConfig)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1001100;
    }

    public final String toString() {
        return "TracerConfig{enabled=true}";
    }

    // The parts BaseApp builds its tracer provider from, with OpenTelemetry's defaults.
    public final List<SpanProcessor> processors = new ArrayList<>();
    /**
     * The default clock is the system clock, and ids are random.
     */
    public Clock clock = Clock.getDefault();
    public IdGenerator idGenerator = IdGenerator.random();
    public TraceResource resource = TraceResource.defaultResource;
    public SpanLimits spanLimits = SpanLimits.getDefault();
    /**
     * A parent-based sampler follows the parent span's sampling decision and samples every root
     * span.
     */
    public Sampler sampler = Sampler.parentBased(Sampler.alwaysOn());
    /**
     * Built from an empty builder, so no per-scope rules are added.
     */
    public ScopeConfigurator<io.opentelemetry.sdk.trace.internal.TracerConfig> configurator =
            io.opentelemetry.sdk.trace.internal.TracerConfig.configuratorBuilder().build();
}
