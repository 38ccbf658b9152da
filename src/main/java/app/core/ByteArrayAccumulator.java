/*
 * Collects byte ranges into one growable buffer, appending only while enabled; count is the number
 * of bytes written so far.
 */
package app.core;

import java.util.Arrays;

public final class ByteArrayAccumulator {
    public static final byte[] START_CODE = {0, 0, 1};
    public byte[] buffer;
    public int count;
    public int offset;
    public boolean enabled;
    public int capacity;

    /**
     * Copies source[start, end) after the first count bytes. Example: a 4-byte buffer holding 3
     * bytes grows to (3 + 5) * 2 = 16 bytes when 5 more arrive, and count becomes 8.
     */
    public final void append(int start, int end, byte[] source) {
        if (!this.enabled) {
            return;
        }
        int len = end - start;
        byte[] data = this.buffer;
        int dataLen = data.length;
        int writePos = this.count;
        if (dataLen < writePos + len) {
            // Grow to twice the size needed
            this.buffer = Arrays.copyOf(data, (writePos + len) * 2);
        }
        System.arraycopy(source, start, this.buffer, this.count, len);
        this.count = len + this.count;
    }
}
