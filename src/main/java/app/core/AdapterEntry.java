package app.core;

/** One adapter of a concatenated adapter (ConcatAdapter's wrapper of it), whose view types MultiHolder maps. */
public class AdapterEntry {
    public final Object adapter;

    public AdapterEntry(Object adapter) {
        this.adapter = adapter;
    }
}
