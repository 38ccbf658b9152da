/*
 * Static pass-throughs to android.system.Os that duplicate, close and seek a FileDescriptor.
 * Failures surface as ErrnoException instead of return codes.
 */
package app.core;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOs {

    public static FileDescriptor dup(
            FileDescriptor fileDescriptor
    ) throws ErrnoException {
        return Os.dup(fileDescriptor);
    }

    public static void close(
            FileDescriptor fileDescriptor)
            throws ErrnoException {
        Os.close(fileDescriptor);
    }

    public static long seek(
            FileDescriptor fileDescriptor,
            long offset, int whence)
            throws ErrnoException {
        // Returns the resulting offset; whence is one of the OsConstants SEEK_ values.
        return Os.lseek(fileDescriptor,
                offset, whence);
    }
}
