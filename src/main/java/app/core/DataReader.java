package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/** Clarity's reader of a recorded picture's bytes (little-endian): ints, and lists of floats led by their count. */
public final class DataReader {
    public final ByteBuffer buffer;

    public DataReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int readInt() {
        return buffer.getInt();
    }

    public ArrayList readList() {
        int count = readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(buffer.getFloat());
        }
        return list;
    }
}
