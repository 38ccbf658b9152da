/*
 * Wraps an input stream and stops delivering data after 1048577 bytes. Every read and skip is
 * counted against that limit, and mark/reset saves and restores the count. Past the limit, reads
 * report end of stream even if the source has more.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream2 extends FilterInputStream {

    // Field to track remaining bytes allowed
    public long remaining;

    // Field to hold marked limit for mark/reset functionality
    public long markedLimit;

    public LimitedInputStream2(InputStream inputStream) {
        super(inputStream);
        // Initialize remaining to maximum allowed (1024 * 1024 + 1)
        remaining = 1024 * 1024 + 1;
        // -1 means no mark has been set, and reset refuses to run until mark has stored a count.
        markedLimit = -1;
    }

    @Override
    public int available() throws IOException {
        // Returns min(available from underlying, remaining)
        int avail = in.available();
        // The result is never more than remaining, so a caller that sizes a buffer from available
        // stays within the limit.
        return (int) Math.min(avail, remaining);
    }

    @Override
    public synchronized void mark(int readLimit) {
        in.mark(readLimit);
        // The count is saved alongside the underlying mark. For example, mark with 100 remaining,
        // read 30, and reset brings remaining back to 100.
        markedLimit = remaining;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int result = in.read();
        if (result != -1) {
            // Only a byte actually read counts; end of stream leaves the count as it was.
            remaining--;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (markedLimit == -1) {
            throw new IOException("Mark not set");
        }
        in.reset();
        remaining = markedLimit;
    }

    @Override
    public long skip(long n) throws IOException {
        // The request is trimmed to what remains, and only the bytes really skipped are charged.
        long toSkip = Math.min(n, remaining);
        long skipped = in.skip(toSkip);
        remaining -= skipped;
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        // Trimming keeps one call from crossing the limit: a length of 4096 with 10 remaining
        // reads at most 10 bytes.
        int toRead = (int) Math.min(length, remaining);
        int read = in.read(buffer, offset, toRead);
        if (read != -1) {
            remaining -= read;
        }
        return read;
    }
}
