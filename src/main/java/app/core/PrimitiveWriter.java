/*
 * Value encoder whose type index chooses how a value is written: index 0 writes it as a String,
 * any other index writes it as a Boolean.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveWriter implements ValueEncoder {
    public final int typeIndex;

    public PrimitiveWriter(int i) {
        this.typeIndex = i;
    }

    @Override
    public final void encode(Object value, Object sink) throws IOException {
        // If the value's type does not match the index, the cast throws ClassCastException before
        // anything is written.
        switch (this.typeIndex) {
            case 0:
                ((ValueEncoderContext) sink).add((String) value);
                break;
            default:
                ((ValueEncoderContext) sink).add((Boolean) value);
                break;
        }
    }
}
