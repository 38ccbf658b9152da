/*
 * Wraps a map from anchor keys to float positions and answers three lookups by position: the
 * nearest key overall, the nearest key on one side of a point, and the position of a key. Equality
 * and hashing depend only on the wrapped map.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

/**
 * Defines anchors from a state to pixel values.
 *
 */
public final class DraggableAnchors {
    public final Map anchors;

    public DraggableAnchors(Map map) {
        this.anchors = map;
    }

    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraggableAnchors)) {
            return false;
        }
        return Sink.areEqual(this.anchors, ((DraggableAnchors) obj).anchors);
    }

    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    /**
     * Linear scan in the map's iteration order; the stored entry changes only when the next one is
     * strictly closer, so ties keep the earlier key. Example: with {A:0, B:100}, f=60 gives
     * distances 60 and 40 and returns B, while f=50 ties and returns A. An empty map returns null.
     */
    public final Object closestAnchor(float f) {
        Object obj;
        Iterator it = this.anchors.entrySet().iterator();
        if (!it.hasNext()) {
            obj = null;
        } else {
            obj = it.next();
            if (it.hasNext()) {
                float floatValue = ((Number) ((Map.Entry) obj).getValue()).floatValue();
                do {
                    Object next = it.next();
                    float floatValue2 = ((Number) ((Map.Entry) next).getValue()).floatValue();
                    if (Float.compare(Math.abs(f - floatValue), Math.abs(f - floatValue2)) > 0) {
                        obj = next;
                        floatValue = floatValue2;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        return entry != null ? entry.getKey() : null;
    }

    /**
     * true considers anchors at or above f, false those at or below. An anchor on the wrong side
     * gets an infinite distance. Example: with {A:0, B:100} and f=60, true returns B (40) and
     * false returns A (60). With f=150 and true, both distances are infinite and the first entry,
     * A, is kept. A single-entry map returns its key whatever the side.
     */
    public final Object closestAnchorInDirection(float f, boolean z) {
        Object obj;
        Iterator it = this.anchors.entrySet().iterator();
        if (!it.hasNext()) {
            obj = null;
        } else {
            obj = it.next();
            if (it.hasNext()) {
                float floatValue = ((Number) ((Map.Entry) obj).getValue()).floatValue();
                float f2 = z ? floatValue - f : f - floatValue;
                if (f2 < 0.0f) {
                    f2 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next = it.next();
                    float floatValue2 = ((Number) ((Map.Entry) next).getValue()).floatValue();
                    float f3 = z ? floatValue2 - f : f - floatValue2;
                    if (f3 < 0.0f) {
                        f3 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(f2, f3) > 0) {
                        obj = next;
                        f2 = f3;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        return entry != null ? entry.getKey() : null;
    }

    /**
     * NaN marks a key with no anchor, so callers must test with isNaN rather than compare with ==.
     */
    public final float positionOf(Object obj) {
        Float f = (Float) this.anchors.get(obj);
        return f != null ? f.floatValue() : Float.NaN;
    }
}
