package app.core

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation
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

/** The store's writer of a new value. */
interface Coroutine {
    suspend fun update(value: Any?)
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
