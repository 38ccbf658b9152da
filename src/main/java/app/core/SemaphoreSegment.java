/*
 * One fixed-size segment in a linked chain of semaphore slots, with each slot held as an atomic
 * reference. Cancelling a slot overwrites it with the shared cancelled marker and then reports the
 * cleanup through onSlotCleaned.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long j, SemaphoreSegment prev, int i) {
        super(j, prev, i);
        // The array length and slotCount both come from SemaphoreSettings.segmentSize, so they
        // always agree.
        this.slots = new AtomicReferenceArray(SemaphoreSettings.segmentSize);
    }

    @Override
    public final int slotCount() {
        return SemaphoreSettings.segmentSize;
    }

    @Override
    public final void onSlotCancelled(int index, Chain chain) {
        TypeMarker typeMarker = SemaphoreSettings.cancelledMarker;
        this.slots.set(index, typeMarker);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
