package app.core

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The framework SQLite open helper's settings (androidx.sqlite's FrameworkSQLiteOpenHelper, whose
 * fields are private) as its lazy helper (`DispatchLambda` case 21) reads them: the database's file
 * name (null for an in-memory database), whether it lives in the no-backup directory, the callback
 * (`slotTable`), whether data may be lost on recovery (`multiThreaded`) and write-ahead logging.
 */
class DatabaseConfig(
    val context: Context,
    val databaseName: String?,
    val slotTable: SupportSQLiteOpenHelper.Callback,
    val noBackup: Boolean,
    val multiThreaded: Boolean,
) {
    var writeAheadLogging = false
}
