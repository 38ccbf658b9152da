package app.core;

import java.io.IOException;

public final class PrimitiveWriter implements ValueWriter {
    public final int typeIndex;

    public PrimitiveWriter(int i) {
        this.typeIndex = i;
    }

    @Override
    public final void write(Object value, Object sink) throws IOException {
        // Index 0 writes a String and any other index writes a Boolean, so value must match that
        // type.
        switch (this.typeIndex) {
            case 0:
                ((ValueSink) sink).writeString((String) value);
                break;
            default:
                ((ValueSink) sink).writeBoolean((Boolean) value);
                break;
        }
    }
}
