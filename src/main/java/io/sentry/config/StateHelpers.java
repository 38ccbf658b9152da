package io.sentry.config;

import androidx.fragment.app.Fragment;

/**
 * The my-lists screen's check before its contacts row: whether the phone's contacts may already be read;
 * the user row's shared file copy through Sentry's file instrumentation.
 */
public final class StateHelpers {
    private StateHelpers() {
    }

    public static boolean isBusy(Fragment fragment) {
        return a_2.z(fragment);
    }

    /** Sentry's instrumented output stream over a file (SentryFileOutputStream.Factory.create). */
    public static java.io.FileOutputStream create(java.io.FileOutputStream stream, java.io.File file) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file);
    }
}
