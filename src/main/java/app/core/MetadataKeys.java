package app.core;

import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A `ViewHolder`'s keys map (its caller's line names it `MarkwonBuilder`, the name the build gives Markwon's
 * builder): the keys, marked when changed, and the write queued for them (`CallableTask` kind 4).
 */
public final class MetadataKeys {
    public final Object owner;
    public final boolean internal;
    public final AtomicMarkableReference<TaskState> flagRef = new AtomicMarkableReference<>(new TaskState(64), false);
    public final AtomicReference<CallableTask> resultRef = new AtomicReference<>(null);

    public MetadataKeys(Object owner, boolean internal) {
        this.owner = owner;
        this.internal = internal;
    }

    /** Writes the keys if they changed since the last write. */
    public Object write() {
        resultRef.set(null);
        List<String> keys = null;
        synchronized (this) {
            if (flagRef.isMarked()) {
                keys = flagRef.getReference().keys();
                flagRef.set(flagRef.getReference(), false);
            }
        }
        if (keys != null) {
            ViewHolder holder = (ViewHolder) owner;
            ((CanvasWrapper) holder.account).writeKeys((String) holder.cache, keys, internal);
        }
        return null;
    }
}
