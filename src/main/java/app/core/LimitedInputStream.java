/*
 * Wraps another stream and caps how many bytes can be read or skipped, tracking the allowance in
 * remaining. The int constructor sets a fixed budget that every read and skip counts down; once it
 * reaches zero, reads return -1. The SourceInputStream constructor starts with no limit, mark sets
 * remaining to its read limit, and reset rewinds the underlying stream and removes the limit
 * again. In mode 1, reads and skips size each request with clampToRemaining and then charge the
 * result through consumeRemaining.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Mode 0 reads at most a fixed number of bytes; mode 1 limits reads to the read limit of the last mark.
public final class LimitedInputStream extends FilterInputStream {
    public final int mode;
    /**
     * Integer.MIN_VALUE means no limit; only the mode 1 paths set or test for this value.
     */
    public int remaining;

    public LimitedInputStream(InputStream inputStream, int i) {
        super(inputStream);
        this.mode = 0;
        this.remaining = i;
    }

    /**
     * Example: mark(16) followed by a 10-byte read leaves 6, and further reads return -1 once
     * those 6 are used.
     */
    private final synchronized void markWithLimit(int readLimit) {
        super.mark(readLimit);
        this.remaining = readLimit;
    }

    private final synchronized void resetLimit() throws IOException {
        super.reset();
        // With the limit cleared, reads after reset are bounded only by the underlying stream
        // until the next mark.
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                // Never reports more than remaining, so callers that size buffers from available
                // stay within the cap.
                return Math.min(this.in.available(), this.remaining);
            default:
                int i = this.remaining;
                return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
        }
    }

    /**
     * Returns -1 when the allowance is spent, j itself when unlimited or within the allowance, and
     * otherwise the allowance: with remaining 5, j = 8 gives 5 and j = 3 gives 3.
     */
    public long clampToRemaining(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1L;
        }
        return (i == Integer.MIN_VALUE || j <= i) ? j : i;
    }

    /**
     * Charges j bytes against the allowance, except when there is no limit or j is -1.
     */
    public void consumeRemaining(long j) {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE || j == -1) {
            return;
        }
        this.remaining = (int) (i - j);
    }

    @Override
    public void mark(int i) {
        switch (this.mode) {
            case 1:
                markWithLimit(i);
                return;
            default:
                super.mark(i);
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                int i = this.remaining;
                if (i <= 0) {
                    return -1;
                }
                int read = this.in.read();
                // Only a byte actually read decrements the budget; end of stream leaves it
                // unchanged.
                if (read >= 0) {
                    this.remaining--;
                }
                return read;
            default:
                long clampToRemaining = clampToRemaining(1L);
                if (clampToRemaining == -1) {
                    return -1;
                }
                int read2 = super.read();
                consumeRemaining(1L);
                return read2;
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            case 1:
                resetLimit();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        switch (this.mode) {
            case 0:
                // Asks the underlying stream to skip at most remaining bytes, then deducts the
                // count it actually skipped.
                int skip = (int) this.in.skip(Math.min(j, this.remaining));
                if (skip >= 0) {
                    this.remaining -= skip;
                }
                return skip;
            default:
                long clampToRemaining = clampToRemaining(j);
                if (clampToRemaining == -1) {
                    // With the allowance spent, skip reports 0 bytes rather than -1.
                    return 0L;
                }
                long skip2 = super.skip(clampToRemaining);
                consumeRemaining(skip2);
                return skip2;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                int i3 = this.remaining;
                if (i3 <= 0) {
                    return -1;
                }
                // Caps the request at the budget: with remaining 3 and i2 = 10, at most 3 bytes
                // are read.
                int read = this.in.read(bArr, i, Math.min(i2, i3));
                if (read >= 0) {
                    this.remaining -= read;
                }
                return read;
            default:
                int clampToRemaining = (int) clampToRemaining(i2);
                // A -1 from clampToRemaining is returned directly as end of stream, without
                // touching the underlying stream.
                if (clampToRemaining != -1) {
                    clampToRemaining = super.read(bArr, i, clampToRemaining);
                    consumeRemaining(clampToRemaining);
                }
                return clampToRemaining;
        }
    }

    public LimitedInputStream(SourceInputStream wrapped) {
        super(wrapped);
        this.mode = 1;
        this.remaining = Integer.MIN_VALUE;
    }
}
