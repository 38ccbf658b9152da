// Stand-in for Sentry's SQLite instrumentation (io.sentry:sentry-android-sqlite), which no registry here serves.
// Queries are not traced: each open helper is handed back as it is.
// e is the R8 name the app calls the helper wrapper by.
package io.sentry.android.sqlite;

public final class e {
    private e() {
    }

    public static <T> T b(T openHelper) {
        return OpenHelperWrapper.wrap(openHelper);
    }
}
