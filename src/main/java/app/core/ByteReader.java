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

    /** The table that the vector in field vtableOffset holds at index. */
    public int vectorTable(int vtableOffset, int index) {
        int field = position + offset(vtableOffset);
        int element = field + buffer.getInt(field) + 4 + index * 4;
        return element + buffer.getInt(element);
    }

    /** The length of the vector in field vtableOffset (0 when the field is left out). */
    public int vectorLength(int vtableOffset) {
        int offset = offset(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int field = position + offset;
        return buffer.getInt(field + buffer.getInt(field));
    }

    /** The int at index of the vector in field vtableOffset. */
    public int vectorInt(int vtableOffset, int index) {
        int field = position + offset(vtableOffset);
        return buffer.getInt(field + buffer.getInt(field) + 4 + index * 4);
    }
}
