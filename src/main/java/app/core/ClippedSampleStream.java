/*
 * Wraps a sample source so that reads stop at the clipping period's end. While the period has a
 * pending discontinuity, reads and skips return -3 and readiness is false. A buffer read at or
 * past endUs, or a -3 read with no buffered position left, becomes a sticky end of stream. Reads
 * that return -5 have their retry fields zeroed when the clip has a nonzero start or a set end.
 * The remaining calls go straight to the delegate.
 */
package app.core;

public final class ClippedSampleStream implements SampleSource {
    public final SampleSource delegate;
    public boolean readEndReached;
    public final ClippingPeriod clippingPeriod;

    public ClippedSampleStream(ClippingPeriod period, SampleSource source) {
        this.clippingPeriod = period;
        this.delegate = source;
    }

    @Override
    public final boolean isReady() {
        return !this.clippingPeriod.isPendingDiscontinuity() && this.delegate.isReady();
    }

    @Override
    public final int readData(ClientOptions clientOptions, InputBuffer buffer, int i) {
        ClippingPeriod period = this.clippingPeriod;
        if (period.isPendingDiscontinuity()) {
            return -3;
        }
        // Once the end has been reported, every later read sets flag 4 again and returns -4
        // without calling the delegate.
        if (this.readEndReached) {
            buffer.flags = 4;
            return -4;
        }
        // The buffered position is taken before delegating and is checked below only when the read
        // returns -3.
        long bufferedPosition = period.getBufferedPosition();
        int data = this.delegate.readData(clientOptions, buffer, i);
        if (data == -5) {
            ErrorInfo errorInfo = (ErrorInfo) clientOptions.third;
            errorInfo.getClass();
            int i2 = errorInfo.maxRetries;
            int i3 = errorInfo.retryCount;
            // The value is left untouched when both fields are already zero. For example,
            // retryCount 3, maxRetries 2, startUs 1000 and endUs Long.MIN_VALUE rebuild it with
            // retryCount 0 and maxRetries 2.
            if (i3 != 0 || i2 != 0) {
                if (period.startUs != 0) {
                    i3 = 0;
                }
                if (period.endUs != Long.MIN_VALUE) {
                    i2 = 0;
                }
                RequestBuilder builder = errorInfo.toBuilder();
                builder.retryCount = i3;
                builder.maxRetries = i2;
                clientOptions.third = builder.build();
            }
            return -5;
        }
        // Long.MIN_VALUE in endUs means there is no clip end, so the end-of-stream check is
        // skipped.
        long endUs = period.endUs;
        // Past the clip end (or at end of source): report end of stream.
        if (endUs != Long.MIN_VALUE && ((data == -4 && buffer.timeUs >= endUs) || (data == -3 && bufferedPosition == Long.MIN_VALUE && !buffer.waitingForKeys))) {
            buffer.clear();
            buffer.flags = 4;
            this.readEndReached = true;
            return -4;
        }
        return data;
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int skipData(long j) {
        if (this.clippingPeriod.isPendingDiscontinuity()) {
            return -3;
        }
        return this.delegate.skipData(j);
    }
}
