/*
 * A window onto a shared byte array that starts at offset and runs for length bytes. The range is
 * passed to Preconditions.checkRange before it is stored.
 */
package app.core;

public final class ByteSlice2 extends ByteSliceBase {
    public final int offset;
    public final int length;

    public ByteSlice2(int offset, int length, byte[] bytes) {
        super(bytes);
        Preconditions.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // One test covers both bounds: length-(index+1) and index are both non-negative only when
        // 0 <= index < length, so their OR keeps the sign bit clear. For example, length 4 with
        // index 4 gives -1 and fails.
        if (((this.length - (index + 1)) | index) >= 0) {
            return this.bytes[this.offset + index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(AndroidUtils.concatWithInt(index, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(PersianCalendarMath.buildMessage("Index > length: ", index, this.length, ", "));
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
