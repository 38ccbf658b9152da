package app.core;

import java.nio.ByteBuffer;

/**
 * A FlatBuffers table in a byte buffer (the emoji font's metadata list, which the MultiHolder glyph
 * constructor reads): the buffer, the table's position, and where its fields lie.
 */
public class ByteReader {
    public final ByteBuffer buffer;
    public final int position;

    public ByteReader(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The field's offset from the table's position, or 0 when the table leaves the field out. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
