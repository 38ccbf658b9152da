package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A session's metadata keys, up to a limit (`ViewHolder.schedule`). */
public final class TaskState {
    private final Set<String> keys = new LinkedHashSet<>();
    private final int limit;

    public TaskState(int limit) {
        this.limit = limit;
    }

    /** Adds the key; false when it is already there or the limit is reached. */
    public synchronized boolean tryAcquire(String key) {
        if (keys.contains(key) || keys.size() >= limit) {
            return false;
        }
        return keys.add(key);
    }

    public synchronized List<String> keys() {
        return new ArrayList<>(keys);
    }
}
