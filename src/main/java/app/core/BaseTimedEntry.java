package app.core;

/** A buffer entry with flags and a timestamp (media3's decoder buffer). */
public abstract class BaseTimedEntry {
    public final int bufferReplacementMode;
    public int flags;
    public long timestamp;

    public BaseTimedEntry(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }
}
