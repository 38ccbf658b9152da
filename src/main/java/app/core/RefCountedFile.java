package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Owns one [RandomAccessFile] shared by the readers created through [openReader]. Each reader
 * raises the reference count. [close] marks the file closed and closes it right away only when
 * no reader holds it.
 */
public final class RefCountedFile implements Closeable {
    /**
     * Shared handle used by every reader; only close() may close it, and only once refCount is
     * zero.
     */
    public final RandomAccessFile file;
    /**
     * Guards refCount and closed. File I/O is serialized separately with synchronized(this).
     */
    public final ReentrantLock lock = new ReentrantLock();

    public int refCount;
    public boolean closed;

    public RefCountedFile(RandomAccessFile file) {
        this.file = file;
    }

    /** File length at the time of the call. */
    public long length() throws IOException {
        lock.lock();

        try {
            if (!!this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        } finally {
            lock.unlock();
        }
        // The lock is released before the read, so the length is not guarded by the closed check.
        synchronized (this) {
            return file.length();
        }
    }


    /** Acquire a reader. Throws if the file has been closed. */
    public SharedFileReader openReader(long initialOffset) {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
            // Counted under the lock, so close() sees this reader before deciding whether to close
            // the file.
            refCount++;
        } finally {
            lock.unlock();
        }
        return new SharedFileReader(this, initialOffset);
    }

    /**
     * Marks the file closed so that new [openReader] calls fail. The file itself is closed
     * here only when no reader is open.
     */
    @Override
    public final void close() {
        lock.lock();
        try {
            if (closed) {
                return;
            }
            // Set before the refCount test, so a second close() returns early and later openReader
            // calls throw.
            closed = true;
            if (refCount != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // Reached only when no reader holds the file. An IOException is rethrown unchecked because
        // this close() declares none.
        try {
            synchronized (this) {
                file.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
