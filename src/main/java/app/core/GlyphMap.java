package app.core;

import android.util.SparseArray;

/**
 * emoji2's codepoint trie as the font reader (MultiHolder's (Typeface, ByteReader) constructor)
 * fills it: one node a codepoint, the entry stored at the node of its last codepoint.
 */
public final class GlyphMap {
    public final SparseArray<GlyphMap> children;
    public CodepointEntry entry;

    public GlyphMap(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds entry under its codepoints from start to end (inclusive). */
    public void put(CodepointEntry entry, int start, int end) {
        int codepoint = entry.getCodepointAt(start);
        GlyphMap child = children.get(codepoint);
        if (child == null) {
            child = new GlyphMap(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.put(entry, start + 1, end);
        } else {
            child.entry = entry;
        }
    }
}
