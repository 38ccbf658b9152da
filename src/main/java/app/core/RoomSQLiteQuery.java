/*
 * Wraps Room's pooled query behind an acquire that takes the argument count before the SQL. Values
 * are bound next, and release hands the query back to the pool.
 */
package app.core;

/** Room's pooled query (androidx.room.RoomSQLiteQuery), as MultiHolder's SystemIdInfo reads take it: the argument count first. */
public final class RoomSQLiteQuery {
    public final androidx.room.RoomSQLiteQuery query;

    private RoomSQLiteQuery(androidx.room.RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * The parameters are swapped into Room's order, SQL first; bind indexes then start at 1, as in
     * SQLite.
     */
    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    /**
     * Call this once the query has run; the pooled object may be reused after it.
     */
    public void release() {
        query.release();
    }
}
