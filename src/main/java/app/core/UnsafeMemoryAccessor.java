/*
 * Reads and writes boolean, byte, double and float values at a raw offset within a target object,
 * through the sun.misc.Unsafe held by MemoryAccessor.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(long pos, Object target) {
        // Getters take the offset first and swap the order for Unsafe, which expects the target
        // first; setters already take the target first.
        return this.unsafe.getBoolean(target, pos);
    }

    @Override
    public final byte getByte(long pos, Object target) {
        return this.unsafe.getByte(target, pos);
    }

    @Override
    public final double getDouble(long pos, Object target) {
        return this.unsafe.getDouble(target, pos);
    }

    @Override
    public final float getFloat(long pos, Object target) {
        return this.unsafe.getFloat(target, pos);
    }

    @Override
    public final void putBoolean(Object target, long pos, boolean v) {
        // No bounds or type check is done here, so the offset must be one Unsafe gave for a field
        // or array element of the target.
        this.unsafe.putBoolean(target, pos, v);
    }

    @Override
    public final void putByte(Object target, long pos, byte v) {
        this.unsafe.putByte(target, pos, v);
    }

    @Override
    public final void putDouble(Object target, long pos, double v) {
        this.unsafe.putDouble(target, pos, v);
    }

    @Override
    public final void putFloat(Object target, long pos, float v) {
        this.unsafe.putFloat(target, pos, v);
    }
}
