package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime helpers under the name the composables call them by.
 */
public final class ComposeUtils {
    private ComposeUtils() {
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
