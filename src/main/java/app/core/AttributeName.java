package app.core;

import io.opentelemetry.api.common.AttributeKey;

/**
 * An attribute's key: hands on to OpenTelemetry's {@link AttributeKey}. type is the value type's
 * ordinal + 1: 1 string, 2 boolean, 3 long, 4 double.
 */
public final class AttributeName {
    public final AttributeKey<?> key;

    public AttributeName(int type, String name) {
        switch (type) {
            case 2:
                this.key = AttributeKey.booleanKey(name);
                break;
            case 3:
                this.key = AttributeKey.longKey(name);
                break;
            case 4:
                this.key = AttributeKey.doubleKey(name);
                break;
            default:
                this.key = AttributeKey.stringKey(name);
        }
    }
}
