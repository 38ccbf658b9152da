/*
 * Creates SQLite open helpers for a configured database name, using the stored context for each
 * one. Each helper is a FrameworkSQLiteOpenHelper that keeps its file in the no-backup directory,
 * wrapped by Sentry's OpenHelperWrapper.
 */
package app.core;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import io.sentry.android.sqlite.OpenHelperWrapper;

public final class NoBackupDatabaseFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public NoBackupDatabaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration state) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        SupportSQLiteOpenHelper.Callback callback = state.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = state.name;
        // A null or empty name is rejected because the database file in the no-backup directory
        // needs a name.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // The two true arguments turn on the no-backup directory and allow data loss during
        // recovery.
        return OpenHelperWrapper.wrap(new FrameworkSQLiteOpenHelper(context, str, callback, true, true));
    }
}
