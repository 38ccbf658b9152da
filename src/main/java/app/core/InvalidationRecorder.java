package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The counts of a tracked node (Compose's alignment lines of a layout): the counts each coordinator
 * holds, and those recorded for the node, by key.
 */
public class InvalidationRecorder {
    public final TrackedNode root;
    public boolean needsReset;
    public final Map<TrackedKey, Integer> counts = new HashMap<>();
    private final Map<Coordinator, Map<TrackedKey, Integer>> byCoordinator = new HashMap<>();

    public InvalidationRecorder(TrackedNode root) {
        this.root = root;
    }

    /** The counts that coordinator holds, by key (empty when it holds none). */
    public Map<TrackedKey, Integer> countsFor(Coordinator coordinator) {
        Map<TrackedKey, Integer> found = byCoordinator.get(coordinator);
        return found != null ? found : new HashMap<>();
    }

    public int countOf(Coordinator coordinator, TrackedKey key) {
        Integer count = countsFor(coordinator).get(key);
        return count != null ? count : 0;
    }

    /** Records key's count as coordinator gives it, for the node and for that coordinator. */
    public static void record(InvalidationRecorder recorder, TrackedKey key, int count, Coordinator coordinator) {
        recorder.byCoordinator.computeIfAbsent(coordinator, c -> new HashMap<>()).put(key, count);
        recorder.counts.put(key, count);
    }
}
