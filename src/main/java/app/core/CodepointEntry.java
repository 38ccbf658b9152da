package app.core;

/**
 * emoji2's metadata of one emoji as the font reader (MultiHolder's (Typeface, ByteReader)
 * constructor) makes it: the holder and the emoji's index in its metadata list (field 6 of the
 * list table, a vector of tables).
 */
public final class CodepointEntry {
    public final MultiHolder repo;
    public final int index;

    public CodepointEntry(MultiHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The emoji's table: the list's vector element at index, an offset relative to itself. */
    public TableEntry getTableEntry() {
        ByteReader list = (ByteReader) repo.primary;
        int field = list.position + list.offset(6);
        int element = field + list.buffer.getInt(field) + 4 + index * 4;
        return new TableEntry(list.buffer, element + list.buffer.getInt(element));
    }

    /** The start of the emoji's codepoints vector (field 16), or -1 when the table leaves it out. */
    private int codepoints(TableEntry entry) {
        int field = entry.offset(16);
        return field == 0 ? -1 : entry.base + field + entry.buffer.getInt(entry.base + field);
    }

    public int getCodepointLength() {
        TableEntry entry = getTableEntry();
        int vector = codepoints(entry);
        return vector < 0 ? 0 : entry.buffer.getInt(vector);
    }

    public int getCodepointAt(int i) {
        TableEntry entry = getTableEntry();
        int vector = codepoints(entry);
        return vector < 0 ? 0 : entry.buffer.getInt(vector + 4 + i * 4);
    }
}
