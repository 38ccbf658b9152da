package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime helpers under the name the composables call them by. R8 also merged a callback base here
 * (emoji2's metadata loader callback, which ShutdownAfterCallback wraps): a subclass implements its own members,
 * the others throw as the JVM does for a member a class never implemented.
 */
public abstract class ComposeUtils {
    protected ComposeUtils() {
    }

    public void onFailed(Throwable th) {
        throw new AbstractMethodError();
    }

    public void onLoaded(MultiHolder value) {
        throw new AbstractMethodError();
    }

    /** Shifts the "same" bits of a restarted group's flags, as the runtime does. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Room's DBUtil.query: runs the query on the database (copying the cursor when asked). */
    public static android.database.Cursor query(androidx.room.RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(database, query.query, maybeCopy);
    }
}
