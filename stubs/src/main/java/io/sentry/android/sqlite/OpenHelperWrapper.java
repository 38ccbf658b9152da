// Stand-in for Sentry's SQLite instrumentation (io.sentry:sentry-android-sqlite), which no registry here serves.
// Queries are not traced: each open helper is handed back as it is.
package io.sentry.android.sqlite;

public final class OpenHelperWrapper {
    private OpenHelperWrapper() {
    }

    public static <T> T wrap(T openHelper) {
        return openHelper;
    }
}
