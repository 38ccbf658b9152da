package app.core;

import io.opentelemetry.sdk.resources.Resource;

/**
 * The resource that traces describe: hands on to OpenTelemetry's {@link Resource}.
 */
public final class TraceResource {
    public static final TraceResource defaultResource = new TraceResource(Resource.getDefault());

    public final Resource resource;

    public TraceResource(Resource resource) {
        this.resource = resource;
    }

    public static TraceResource create(AttributeBundle attributes, String schemaUrl) {
        return new TraceResource(Resource.create(attributes.attributes, schemaUrl));
    }

    /** Keeps this resource's attributes and adds (or overrides with) the other's. */
    public TraceResource merge(TraceResource other) {
        return new TraceResource(this.resource.merge(other.resource));
    }
}
