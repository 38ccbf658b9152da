/*
 * Maps anchor keys to float positions and finds which key lies nearest a given position, either
 * overall or on one side of it. Both searches scan every entry once in the map's iteration order
 * and return null for an empty map. Equality, hash and string form all follow the wrapped map.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map map) {
        this.anchors = map;
    }

    /**
     * Picks the smallest absolute distance, and the strict comparison keeps the earlier entry on a
     * tie. Example: anchors A=0 and B=100 with f=60 give distances 60 and 40, so the result is B.
     */
    public final Object closestAnchor(float f) {
        Iterator it = this.anchors.entrySet().iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                float distance = Math.abs(f - ((Number) ((Map.Entry) next).getValue()).floatValue());
                do {
                    Object next2 = it.next();
                    float distance2 = Math.abs(f - ((Number) ((Map.Entry) next2).getValue()).floatValue());
                    if (Float.compare(distance, distance2) > 0) {
                        next = next2;
                        distance = distance2;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * With z true only anchors at or above f count, and with z false only those at or below; the
     * others get an infinite distance. For A=0, B=100 and f=60, z true yields B and z false yields
     * A. If no anchor lies on the wanted side, the first entry is returned.
     */
    public final Object closestAnchorInDirection(float f, boolean z) {
        Iterator it = this.anchors.entrySet().iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                float fFloatValue = ((Number) ((Map.Entry) next).getValue()).floatValue();
                float fFloatValue2 = z ? fFloatValue - f : f - fFloatValue;
                if (fFloatValue2 < 0.0f) {
                    fFloatValue2 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next2 = it.next();
                    float fFloatValue3 = ((Number) ((Map.Entry) next2).getValue()).floatValue();
                    float fFloatValue4 = z ? fFloatValue3 - f : f - fFloatValue3;
                    if (fFloatValue4 < 0.0f) {
                        fFloatValue4 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(fFloatValue2, fFloatValue4) > 0) {
                        next = next2;
                        fFloatValue2 = fFloatValue4;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    public final float positionOf(Object obj) {
        // Values must be Float; an absent key gives NaN instead of an exception.
        Float f = (Float) this.anchors.get(obj);
        return f != null ? f.floatValue() : Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MapDraggableAnchors) {
            return Intrinsics.areEqual(this.anchors, ((MapDraggableAnchors) obj).anchors);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
