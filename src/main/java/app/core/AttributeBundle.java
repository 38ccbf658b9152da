package app.core;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

/**
 * A set of attributes: hands on to OpenTelemetry's {@link Attributes}. Built from key/value pairs,
 * each key an {@link AttributeName}.
 */
public final class AttributeBundle {
    public static final AttributeBundle empty = new AttributeBundle(new Object[0]);

    public final Attributes attributes;

    @SuppressWarnings("unchecked")
    public AttributeBundle(Object[] pairs) {
        AttributesBuilder builder = Attributes.builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            builder.put((AttributeKey<Object>) ((AttributeName) pairs[i]).key, pairs[i + 1]);
        }
        this.attributes = builder.build();
    }
}
