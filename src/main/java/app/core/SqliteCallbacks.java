package app.core;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * The open helper's reference to its open database (androidx.sqlite's DBRefHolder, private to the
 * library) under an R8 grab-bag name; DispatchLambda case 21 makes an empty one with kind 24. The
 * framework database is wrapped once, as the library's SupportSQLiteDatabase.
 */
public final class SqliteCallbacks {
    public final int kind;
    public FrameworkSQLiteDatabase db;

    public SqliteCallbacks(int kind) {
        this.kind = kind;
    }

    /** The support wrapper of database, made again only when the helper hands another database. */
    public FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
        FrameworkSQLiteDatabase current = this.db;
        if (current == null || !current.isDelegate(database)) {
            current = new FrameworkSQLiteDatabase(database);
            this.db = current;
        }
        return current;
    }
}
