/*
 * Keeps a bit set in a FlagInteger that several threads can test and set without locking, and this
 * class only ever adds bits, never clears them. merge always returns null.
 */
package app.core;

public abstract class AtomicFlags implements StateHolder2 {
    public final FlagInteger flags = new FlagInteger(0);

    public final boolean hasFlag(final int n) {
        return (n & this.flags.get()) != 0x0;
    }

    public final void setFlag(final int n) {
        // The loop ends once the bits are already present or a compare-and-set lands. A failed CAS
        // means another thread changed the value, so the loop reads it again; e.g. value 0b01 with
        // n 0b10 stores 0b11.
        while (true) {
            final int value = this.flags.get();
            if ((value & n) != 0x0) {
                break;
            }
            if (this.flags.compareAndSet(value, value | n)) {
                break;
            }
        }
    }

    @Override
    public ValueNode merge(ValueNode tm, final ValueNode tm2, final ValueNode tm3) {
        return null;
    }
}
