package app.core

import androidx.datastore.core.DataMigration
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/*
 * datastore's initializer names that StoreInitializer and ProviderStub.invokeEach use: the store's lock, the
 * transform handed to updateData, the store's writer, and the migrations' transform.
 */

/** The store's lock (kotlinx's Mutex): acquire and close are its lock and unlock. */
typealias ClosableResource = Mutex

suspend fun ClosableResource.acquire(owner: Any?) = lock(owner)

fun ClosableResource.close(owner: Any?) = unlock(owner)

/** The transform updateData runs on the current value. */
typealias DataTransform = suspend (Any?) -> Any?

/**
 * The store (datastore's SingleProcessDataStore): its writer of a new value, its state, its file, and the
 * files that stores have open (CallbackAdapter case 3 ends a store: its failure into [state], its file out).
 */
abstract class Coroutine {
    @JvmField val state = MutableStateFlow<Any?>(null)

    abstract suspend fun update(value: Any?)

    abstract fun getFile(): File

    companion object {
        @JvmField val activeFiles = LinkedHashSet<String>()
        @JvmField val activeFilesLock = Any()
    }
}

/**
 * The migrations' transform: each migration that should run on the value migrates it in turn, and its
 * cleanUp is added to cleanUps to run after the update.
 */
class WorkBatch(
    private val migrations: List<*>,
    private val cleanUps: MutableList<Any?>,
    completion: Continuation<*>?,
) : DataTransform {
    override suspend fun invoke(data: Any?): Any? {
        var current = data
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(current)) {
                cleanUps.add(suspend { migration.cleanUp() })
                current = migration.migrate(current)
            }
        }
        return current
    }
}
