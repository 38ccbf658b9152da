/*
 * Exposes the newest int in a ring buffer inherited from Channel3, reading it under a lock on
 * this. It also adds a delta to that value inside the same lock.
 */
package app.core;

public final class ConflatedIntState extends Channel3 implements Flow {
    public ConflatedIntState(int i, int i2, OverflowPolicy2 policy) {
        super(i, i2, policy);
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] objArr = this.buffer;
            Intrinsics.checkNotNull(objArr);
            // head cancels out, so the index is replayCount() + bufferEnd - 1. The mask needs a
            // power-of-two buffer length; for example, length 8 maps index 9 to slot 1.
            int index = (int) (this.head + (int) (replayCount() + this.bufferEnd - this.head) - 1L);
            value = ((Number) objArr[objArr.length - 1 & index]).intValue();
        }
        return value;
    }

    public final void addToLatest(int i) {
        synchronized (this) {
            Object[] objArr = this.buffer;
            Intrinsics.checkNotNull(objArr);
            int index = (int) (this.head + (int) (replayCount() + this.bufferEnd - this.head) - 1L);
            int intValue = ((Number) objArr[objArr.length - 1 & index]).intValue();
            // The read and the write share one synchronized block, so concurrent callers each add
            // to the current value; sums wrap on int overflow.
            setStateValue(intValue + i);
        }
    }
}
