package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * A reader of a RefCountedFile from an offset (okio's FileHandle source); closing it releases its
 * hold on the file, and the last reader of a closed file closes it.
 */
public final class SharedFileReader implements Closeable {
    public final RefCountedFile owner;
    public long position;
    public boolean closed;

    public SharedFileReader(RefCountedFile owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        RefCountedFile file = this.owner;
        file.lock.lock();
        try {
            file.refCount--;
            // The last reader of a closed file closes it.
            if (file.refCount != 0 || !file.closed) {
                return;
            }
        } finally {
            file.lock.unlock();
        }
        synchronized (file) {
            file.file.close();
        }
    }
}
