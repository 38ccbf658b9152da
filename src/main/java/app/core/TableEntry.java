package app.core;

import java.nio.ByteBuffer;

/** One emoji's metadata table (its codepoint in field 4, its codepoints in field 16); base is its position. */
public final class TableEntry extends ByteReader {
    public final int base;

    public TableEntry(ByteBuffer buffer, int position) {
        super(buffer, position);
        this.base = position;
    }
}
