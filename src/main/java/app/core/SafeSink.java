/*
 * Forwards writes, flushes and closes to a wrapped okio sink. Any IOException becomes a call to
 * onError and sets failed instead of propagating.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class SafeSink extends ForwardingSink {

    public final Function1 onError;
    public boolean failed;

    public SafeSink(Sink sink, Function1 onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // After a failure, writes discard byteCount bytes from source instead of forwarding them,
        // so callers keep draining their buffers. Example: a failed 100-byte write reports once,
        // then a 50-byte write just skips 50.
        if (this.failed) {
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void close() {
        // Close and flush still reach the wrapped sink after a failure, and each new IOException
        // calls onError again.
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
