/*
 * Reads bits and bytes from a byte array under a layout fixed by kind at construction. With kind
 * 1, byteOffset and bitOffset form the read cursor, position is the byte limit, and bits come most
 * significant first. With other kinds, bitOffset is the read byte, position the bit within it and
 * byteOffset the limit. Kind 2 reads most significant first and steps over emulation prevention
 * bytes (a 3 after two zeros); the rest read least significant first. The bit-moving methods check
 * the cursor against the limit after moving, while the byte-order and string readers use position
 * as a plain byte cursor.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import app.core.cw0;
import androidx.media3.common.util.ParsableByteArray;

public class BitReader
{
    // Selects the bit layout: 1 reads the most significant bit first, 2 also skips
    // emulation prevention bytes, other kinds read the least significant bit first.
    public final int kind;
    /**
     * Bytes being read; setData replaces the array and resets the cursor.
     */
    public byte[] data;
    /**
     * Kind 1: byte index of the next read. Other kinds: the exclusive byte limit.
     */
    public int byteOffset;
    /**
     * Kind 1: bit index 0 to 7 within the current byte. Other kinds: byte index of the next read.
     */
    public int bitOffset;
    /**
     * Kind 1: the exclusive byte limit. Other kinds: bit index 0 to 7 within the current byte. The
     * byte-order readers and readString use it as a byte cursor.
     */
    public int position;

    /**
     * Kind 1 reader over BuildVersion.DEFAULT_DATA with cursor and limit both zero, meant to be
     * pointed at data by setData or setFromBuffer.
     */
    public BitReader() {
        super();
        this.kind = 1;
        this.data = BuildVersion.DEFAULT_DATA;
    }

    /**
     * Kind 0 reader with its own buffer of n * 2 - 1 bytes, so n must be at least 1; the first
     * argument goes into byteOffset, the limit for this layout, and n into bitOffset.
     */
    public BitReader(final int bitOffset, final int n) {
        this.kind = 0;
        this.byteOffset = bitOffset;
        this.bitOffset = n;
        this.data = new byte[n * 2 - 1];
        this.position = 0;
    }

    /**
     * Kind 1 reader starting at byte 0, bit 0, with position as the byte limit.
     */
    public BitReader(final byte[] data, int position) {
        this.kind = 1;
        this.data = data;
        this.position = position;
    }

    /**
     * Kind 3 reader, least significant bit first, from byte 0 with the whole array as the limit.
     */
    public BitReader(final byte[] data) {
        this.kind = 3;
        this.data = data;
        this.byteOffset = data.length;
    }

    /**
     * Kind 4 stores the first argument in byteOffset and position and n in bitOffset, with no
     * check. Any other kind starts at byte bitOffset, bit 0, with n as the limit, and checks that
     * start.
     */
    public BitReader(int bitOffset, final int n, final int n2, final byte[] data) {
        this.kind = n2;
        switch (n2) {
            case 4: {
                cw0.w(data, "bytes");
                this.data = data;
                this.byteOffset = bitOffset;
                this.bitOffset = n;
                this.position = bitOffset;
                break;
            }
            default: {
                this.data = data;
                this.bitOffset = bitOffset;
                this.byteOffset = n;
                this.position = 0;
                this.assertValidPosition();
                break;
            }
        }
    }

    public void assertValidPosition() {
        switch (this.kind) {
            case 1:
                // byteOffset is the read offset and position the limit.
                Assert.check(this.byteOffset >= 0
                        && (this.byteOffset < this.position || (this.byteOffset == this.position && this.bitOffset == 0)));
                break;
            default:
                // bitOffset is the read offset and byteOffset the limit.
                Assert.check(this.bitOffset >= 0
                        && (this.bitOffset < this.byteOffset || (this.bitOffset == this.byteOffset && this.position == 0)));
                break;
        }
    }

    /**
     * Moves to the next byte boundary and stays put when already aligned; for the non-kind-1
     * layouts a bit index of 3 skips 5 bits.
     */
    public void byteAlign() {
        switch (this.kind) {
            default:
                if (this.position > 0)
                    this.skipBits(8 - this.position);
                break;
            case 1:
                if (this.bitOffset != 0) {
                    ++this.byteOffset;
                    this.bitOffset = 0;
                    this.assertValidPosition();
                    break;
                }
                break;
        }
    }

    /**
     * Uses the kind 2 layout without moving the cursor. It computes the end byte and bit after n
     * bits, then walks the bytes up to that end, extending it by one for each emulation prevention
     * byte. At byte 4, bit 5, with n = 12 the end is byte 5, bit 9, which normalises to byte 6,
     * bit 1. The end may equal the limit only at bit 0.
     */
    public boolean canReadBits(final int n) {
        int index = this.bitOffset;
        int position = this.bitOffset + n / 8;
        int bitOffset = this.position + n - n / 8 * 8;
        if (bitOffset > 7) {
            ++position;
            bitOffset -= 8;
        }
        while (++index <= position && position < this.byteOffset) {
            if (this.isEmulationPreventionAt(index)) {
                ++position;
                index += 2;
            }
        }
        return position < this.byteOffset || (position == this.byteOffset && bitOffset == 0);
    }

    /**
     * Kind 1 layout: byte 3, bit 2 gives 26.
     */
    public int getBitPosition() {
        return this.byteOffset * 8 + this.bitOffset;
    }

    public int getBytePosition() {
        Assert.check(this.bitOffset == 0);
        return this.byteOffset;
    }

    /**
     * Kind 1 layout: with limit 10, byte 3 and bit 2 this gives (10 - 3) * 8 - 2 = 54.
     */
    public int getRemainingBits() {
        return (this.position - this.byteOffset) * 8 - this.bitOffset;
    }

    /**
     * Uses the kind 2 layout and leaves the cursor where it started. It counts zero bits up to the
     * first 1 or the limit, then restores the saved cursor. It returns true only when the limit
     * was not reached and canReadBits confirms that 2 * zeros + 1 bits fit, the full length of an
     * exp-Golomb code with that many leading zeros.
     */
    public boolean isEmptyExpGolomb() {
        final int bitOffset = this.bitOffset;
        final int position = this.position;
        int n = 0;
        int i;
        while (true) {
            i = n;
            if (this.bitOffset >= this.byteOffset) {
                break;
            }
            i = n;
            if (this.readBit()) {
                break;
            }
            ++n;
        }
        boolean b = false;
        final boolean b2 = this.bitOffset == this.byteOffset;
        this.bitOffset = bitOffset;
        this.position = position;
        if (!b2 && this.canReadBits(i * 2 + 1)) {
            b = true;
        }
        return b;
    }

    /**
     * Matches a 3 whose two preceding bytes are 0, for indexes from 2 up to but excluding the
     * limit in byteOffset; with 00 00 03 at indexes 5 to 7, index 7 matches.
     */
    public boolean isEmulationPreventionAt(int byteOffset) {
        if (2 <= byteOffset && byteOffset < this.byteOffset) {
            byte[] data = this.data;
            if (data[byteOffset] == 3) {
                --byteOffset;
                if (data[byteOffset - 1] == 0 && data[byteOffset] == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Kind 1, aligned only: copies n whole bytes to the start of array and advances the byte
     * cursor.
     */
    public void readAlignedBytes(final int n, final byte[] array) {
        Assert.check(this.bitOffset == 0);
        System.arraycopy(this.data, this.byteOffset, array, 0, n);
        this.byteOffset += n;
        this.assertValidPosition();
    }

    /**
     * Kind 1 layout: reads n bits most significant first into array. Each full output byte
     * combines the rest of the current byte with the top of the next. The trailing n & 7 bits go
     * into the high bits of the next output byte, whose low bits are kept; n = 12 gives one whole
     * byte, then 4 bits at the top of array[1].
     */
    public void readBytes(final int n, final byte[] array) {
        final int n2 = n >> 3;
        for (int i = 0; i < n2; ++i) {
            final byte[] data = this.data;
            final int byteOffset = this.byteOffset;
            this.byteOffset = byteOffset + 1;
            array[i] = (byte)(data[byteOffset] << this.bitOffset);
            array[i] = (byte)((data[byteOffset + 1] & 0xFF) >> 8 - this.bitOffset | array[i]);
        }
        final int n3 = n & 0x7;
        if (n3 != 0) {
            final int n4 = n2;
            array[n4] &= (byte)(255 >> n3);
            final int bitOffset = this.bitOffset;
            // The trailing bits straddle two source bytes, so the rest of the current byte is
            // taken first and the bit index stays negative until n3 is added below.
            if (bitOffset + n3 > 8) {
                array[n2] |= (byte)((this.data[this.byteOffset++] & 0xFF) << bitOffset);
                this.bitOffset = bitOffset - 8;
            }
            final int bitOffset2 = this.bitOffset = this.bitOffset + n3;
            final byte[] data2 = this.data;
            final int byteOffset2 = this.byteOffset;
            final int n5 = n2;
            array[n5] |= (byte)((0xFF & data2[byteOffset2]) >> 8 - bitOffset2 << 8 - n3);
            // A group ending exactly at a byte edge moves the cursor to the next byte.
            if (bitOffset2 == 8) {
                this.bitOffset = 0;
                ++this.byteOffset;
            }
            this.assertValidPosition();
        }
    }

    /**
     * Other kinds count the bit from the least significant end of the current byte; kinds 1 and 2
     * count from the most significant end, and kind 2 advances through skipBit so emulation
     * prevention bytes are passed over.
     */
    public boolean readBit() {
        switch (this.kind) {
            default: {
                final boolean bit = ((this.data[this.bitOffset] & 0xFF) >> this.position & 0x1) == 0x1;
                this.skipBits(1);
                return bit;
            }
            case 2: {
                final boolean bit = (this.data[this.bitOffset] & 128 >> this.position) != 0x0;
                this.skipBit();
                return bit;
            }
            case 1: {
                final boolean bit = (this.data[this.byteOffset] & 128 >> this.bitOffset) != 0x0;
                this.skipBit();
                return bit;
            }
        }
    }

    public int readBits(final int numBits) {
        switch (this.kind) {
            default: {
                // Least significant first: the current byte fills the low end and each later byte
                // is shifted in above. At bit 3 with numBits = 10, five bits come from the current
                // byte, the next byte is shifted left by 5, and the result is masked to 10 bits.
                final int start = this.bitOffset;
                int i = Math.min(numBits, 8 - this.position);
                int index = start + 1;
                int n = (this.data[start] & 0xFF) >> this.position & 255 >> 8 - i;
                while (i < numBits) {
                    n |= (this.data[index] & 0xFF) << i;
                    i += 8;
                    ++index;
                }
                this.skipBits(numBits);
                return n & -1 >>> 32 - numBits;
            }
            case 2: {
                // Most significant first like kind 1, but each byte step is 2 when the next byte
                // is an emulation prevention byte, so that byte never contributes bits.
                this.position += numBits;
                int n3 = 0;
                while (this.position > 8) {
                    this.position -= 8;
                    n3 |= (this.data[this.bitOffset] & 0xFF) << this.position;
                    int bitOffset3;
                    if (this.isEmulationPreventionAt(this.bitOffset + 1)) {
                        bitOffset3 = 2;
                    }
                    else {
                        bitOffset3 = 1;
                    }
                    this.bitOffset += bitOffset3;
                }
                final int n5 = -1 >>> 32 - numBits & (n3 | (this.data[this.bitOffset] & 0xFF) >> 8 - this.position);
                if (this.position == 8) {
                    this.position = 0;
                    int bitOffset2;
                    if (this.isEmulationPreventionAt(this.bitOffset + 1)) {
                        bitOffset2 = 2;
                    }
                    else {
                        bitOffset2 = 1;
                    }
                    this.bitOffset += bitOffset2;
                }
                this.assertValidPosition();
                return n5;
            }
            case 1: {
                // Zero must return early: the mask shift 32 - 0 wraps to 0 in Java and keeps every
                // bit, so bits of the current byte would leak into the result.
                if (numBits == 0) {
                    return 0;
                }
                // At bit 6 with numBits = 5 the index becomes 11, one byte is taken shifted left
                // by 3, and the top 3 bits of the next byte complete the value.
                this.bitOffset += numBits;
                int value = 0;
                while (this.bitOffset > 8) {
                    this.bitOffset -= 8;
                    value |= (this.data[this.byteOffset++] & 0xFF) << this.bitOffset;
                }
                final byte[] data = this.data;
                final int byteOffset2 = this.byteOffset;
                final int n6 = (value | (data[byteOffset2] & 0xFF) >> 8 - this.bitOffset) & -1 >>> 32 - numBits;
                // Landing on a byte edge moves to the next byte so the bit index stays within 0 to
                // 7.
                if (this.bitOffset == 8) {
                    this.bitOffset = 0;
                    this.byteOffset = byteOffset2 + 1;
                }
                this.assertValidPosition();
                return n6;
            }
        }
    }

    /**
     * Above 32 bits, the first n - 32 bits form the high half and the next 32 the low half; each
     * half is masked so the int sign does not spread into the long.
     */
    public long readBitsLong(final int n) {
        if (n <= 32) {
            final int value = this.readBits(n);
            final int sdkInt = BuildVersion.SDK_INT;
            return value & 0xFFFFFFFFL;
        }
        final int high = this.readBits(n - 32);
        final int low = this.readBits(32);
        final int sdkInt = BuildVersion.SDK_INT;
        return (high & 0xFFFFFFFFL) << 32 | (low & 0xFFFFFFFFL);
    }

    /**
     * Ignores the bit cursor, reads four bytes at position and advances it by 4; bytes 01 02 03 04
     * give 0x01020304.
     */
    public int readBigEndianInt() {
        final int position = this.position;
        final byte[] data = this.data;
        final int n = (data[position] & 0xFF) << 24;
        final int n2 = (data[position + 1] & 0xFF) << 16;
        final int n3 = (data[position + 2] & 0xFF) << 8;
        final int n4 = data[position + 3] & 0xFF;
        this.position = position + 4;
        return n + n2 + n3 + n4;
    }

    /**
     * ByteBuffer.wrap throws IndexOutOfBoundsException when fewer than 4 bytes follow position,
     * before position is advanced.
     */
    public float readLittleEndianFloat() {
        final int position = this.position;
        // Byte order here is little-endian.
        final ByteBuffer buffer = ByteBuffer.wrap(this.data, position, 4).order(ByteOrder.LITTLE_ENDIAN);
        this.position += 4;
        return buffer.getFloat();
    }

    public int readLittleEndianInt() {
        final int position = this.position;
        final ByteBuffer buffer = ByteBuffer.wrap(this.data, position, 4).order(ByteOrder.LITTLE_ENDIAN);
        this.position += 4;
        return buffer.getInt();
    }

    /**
     * Bytes go low to high, so 04 03 02 01 gives 0x01020304; a last byte of 0x80 or more makes the
     * int negative unless the caller widens it with a mask.
     */
    public int readLittleEndianUnsignedInt() {
        final int position = this.position;
        final byte[] data = this.data;
        final int n = data[position] & 0xFF;
        final int n2 = (data[position + 1] & 0xFF) << 8;
        final int n3 = (data[position + 2] & 0xFF) << 16;
        final int n4 = (data[position + 3] & 0xFF) << 24;
        this.position = position + 4;
        return n + n2 + n3 + n4;
    }

    /**
     * Low byte first: 34 12 gives 0x1234, always within 0 to 65535.
     */
    public int readLittleEndianUnsignedShort() {
        final int position = this.position;
        final byte[] data = this.data;
        final int n = data[position] & 0xFF;
        final int n2 = (data[position + 1] & 0xFF) << 8;
        this.position = position + 2;
        return n + n2;
    }

    public int readExpGolomb() {
        return this.readExpGolombCode();
    }

    /**
     * Counts zero bits up to and including the terminating 1, then reads that many bits as the
     * suffix. For 00101, two zeros are counted, the 1 is consumed and the suffix 01 is 1, so the
     * result is (1 << 2) - 1 + 1 = 4.
     */
    public int readExpGolombCode() {
        int i = 0;
        int n;
        for (n = 0; !this.readBit(); ++n) {}
        if (n > 0) {
            i = this.readBits(n);
        }
        return (1 << n) - 1 + i;
    }

    /**
     * Even codes become negative and odd codes positive: 1 gives 1, 2 gives -1, 3 gives 2, 4 gives
     * -2, and 0 gives 0.
     */
    public int readSignedExpGolombCode() {
        final int expGolombCode = this.readExpGolombCode();
        int n;
        if (expGolombCode % 2 == 0) {
            n = -1;
        }
        else {
            n = 1;
        }
        return n * ((expGolombCode + 1) / 2);
    }

    /**
     * Decodes n bytes at position with CharsetDefaults.DEFAULT and advances position by n.
     */
    public String readString(final int n) {
        final int position = this.position;
        final Charset charset = CharsetDefaults.DEFAULT;
        final byte[] data = this.data;
        final String s = new String(data, position, n, charset);
        this.position += n;
        return s;
    }

    /**
     * Kind 1 layout: bit 19 becomes byte 2, bit 3.
     */
    public void setBitPosition(final int n) {
        this.byteOffset = n / 8;
        this.bitOffset = n - this.byteOffset * 8;
        this.assertValidPosition();
    }

    /**
     * setData zeroes the cursor, so the bit position has to be set after it; the buffer's limit
     * becomes this reader's limit.
     */
    public void setFromBuffer(final ParsableByteArray atomReader) {
        this.setData(atomReader.limit(), atomReader.getData());
        this.setBitPosition(atomReader.getPosition() * 8);
    }

    /**
     * Kind 1 layout: byte 0, bit 0, with position as the limit; no check runs here.
     */
    public void setData(int position, final byte[] data) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.position = position;
    }

    /**
     * After the last bit of a byte, kinds other than 1 move one byte, or two when the next byte is
     * an emulation prevention byte.
     */
    public void skipBit() {
        switch (this.kind) {
            default:
                if (++this.position == 8) {
                    this.position = 0;
                    int bitOffset;
                    if (this.isEmulationPreventionAt(this.bitOffset + 1)) {
                        bitOffset = 2;
                    }
                    else {
                        bitOffset = 1;
                    }
                    this.bitOffset += bitOffset;
                }
                this.assertValidPosition();
                break;
            case 1:
                if (++this.bitOffset == 8) {
                    this.bitOffset = 0;
                    ++this.byteOffset;
                }
                this.assertValidPosition();
                break;
        }
    }

    /**
     * The default branch moves without looking for emulation prevention bytes. Kind 2 moves the
     * same way, then walks each byte it passed and adds one byte for each emulation prevention
     * byte, jumping past it.
     */
    public void skipBits(int n) {
        switch (this.kind) {
            default: {
                final int bytes = n / 8;
                this.bitOffset += bytes;
                this.position += n - bytes * 8;
                if (this.position > 7) {
                    ++this.bitOffset;
                    this.position -= 8;
                }
                Assert.check(this.bitOffset >= 0
                        && (this.bitOffset < this.byteOffset || (this.bitOffset == this.byteOffset && this.position == 0)));
                break;
            }
            case 2: {
                final int oldOffset = this.bitOffset;
                final int bytes = n / 8;
                this.bitOffset += bytes;
                this.position += n - bytes * 8;
                if (this.position > 7) {
                    ++this.bitOffset;
                    this.position -= 8;
                }
                for (int i = oldOffset + 1; i <= this.bitOffset; ++i) {
                    if (this.isEmulationPreventionAt(i)) {
                        ++this.bitOffset;
                        i += 2;
                    }
                }
                this.assertValidPosition();
                break;
            }
            case 1: {
                final int bytes = n / 8;
                this.byteOffset += bytes;
                this.bitOffset += n - bytes * 8;
                if (this.bitOffset > 7) {
                    ++this.byteOffset;
                    this.bitOffset -= 8;
                }
                this.assertValidPosition();
                break;
            }
        }
    }

    /**
     * Kind 1, aligned only: moves the byte cursor by n whole bytes.
     */
    public void skipBytes(final int n) {
        Assert.check(this.bitOffset == 0);
        this.byteOffset += n;
        this.assertValidPosition();
    }

    /**
     * Adds n to position without a check; under kind 1 this moves the limit.
     */
    public void advancePosition(final int n) {
        this.position += n;
    }
}
