// Stand-in for Sentry's SQLite instrumentation (io.sentry:sentry-android-sqlite), which no registry here serves.
// Queries are not traced: each open helper is handed back as it is.
// b is the R8 name of the cursor wrapper; a_4 is the cursor it wraps.
package io.sentry.android.sqlite;

import android.database.Cursor;

public final class b {
    public final Cursor a_4;

    public b(Cursor cursor) {
        this.a_4 = cursor;
    }
}
