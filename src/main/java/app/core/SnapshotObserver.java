package app.core;

import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Compose's SnapshotStateObserver as SwitchTask's case 4 sends its notifications: its scope maps,
 * the flag that keeps sending from running twice, and the applied change sets still to be matched
 * against the scope maps.
 */
public final class SnapshotObserver {
    public final MutableVector scopeMaps = new MutableVector(new ScopeMap[16], 0);
    public boolean sendingNotifications;
    /** The change sets applied and not yet drained, oldest first. */
    public final AtomicReference<List<Set>> pendingChanges = new AtomicReference<>(new ArrayList<>());

    /**
     * Takes the pending change sets and marks the scopes that read their objects; true when any
     * scope was marked, so that its notifications are sent.
     */
    public static boolean drainChanges(SnapshotObserver observer) {
        List<Set> changes = observer.pendingChanges.getAndSet(new ArrayList<>());
        boolean marked = false;
        synchronized (observer.scopeMaps) {
            int size = observer.scopeMaps.getSize();
            Object[] content = observer.scopeMaps.getContent();
            for (Set set : changes) {
                for (int i = 0; i < size; i++) {
                    marked |= ((ScopeMap) content[i]).recordInvalidation(set);
                }
            }
        }
        return marked;
    }
}
