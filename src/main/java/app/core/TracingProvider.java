/*
 * Builds one SDK tracer provider once, in the constructor, from the clock, id generator, resource,
 * span limits, sampler, processors and scope configurator it is given, and hands out tracers
 * wrapped as SpanTracer.
 */
package app.core;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.trace.IdGenerator;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.SpanLimits;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.internal.SdkTracerProviderUtil;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.util.List;

/**
 * The tracer provider: hands on to OpenTelemetry's {@link SdkTracerProvider}, built from the given
 * parts.
 */
public final class TracingProvider {
    public final SdkTracerProvider provider;

    public TracingProvider(Clock clock, IdGenerator idGenerator, TraceResource resource, SpanLimits spanLimits,
                           Sampler sampler, List<SpanProcessor> processors, TracerScopeSettings scopeSettings) {
        SdkTracerProviderBuilder builder = SdkTracerProvider.builder()
                .setClock(clock)
                .setIdGenerator(idGenerator)
                .setResource(resource.resource)
                .setSpanLimits(spanLimits)
                .setSampler(sampler);
        // Processors are added in list order; with an empty list, ended spans reach no processor.
        for (SpanProcessor processor : processors) {
            builder.addSpanProcessor(processor);
        }
        // Set through the SDK's internal util before build; it decides, per instrumentation scope,
        // whether a tracer is enabled.
        SdkTracerProviderUtil.setTracerConfigurator(builder, scopeSettings.configurator);
        this.provider = builder.build();
    }

    /** The app's tracer. */
    public SpanTracer getTracer() {
        // Each call asks the provider for the tracer of the app's scope name and wraps it in a new
        // SpanTracer.
        return new SpanTracer(this.provider.get("com.ixnevia.zigap"));
    }
}
