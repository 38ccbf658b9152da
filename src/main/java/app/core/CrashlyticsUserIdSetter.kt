/*
 * For every registered subscriber, stores the given user id into that entry's store, writing
 * through SessionIdStore only when the id differs from the cached sessionId, so repeated calls
 * with the same id write nothing.
 */
package app.core

import java.util.Objects

suspend fun crashlyticsUserIdSetter(userId: String) {
    val map = SubscriberRegistry.registeredSubscribers() as Map<*, *>

    @Suppress("UNCHECKED_CAST")
    for (entry in map.values as Iterable<SubscriberEntry>) {
        val info = SessionInfo(userId)
        Objects.toString(info)
        // Store the new id only when it differs from the last one
        val lock = entry.store
        // Locking the store makes the compare and the persist one step for concurrent callers;
        // persist runs before sessionId is updated, so if it throws, the old id stays cached and
        // the next call tries again.
        synchronized(lock) {
            if (!Objects.equals(lock.sessionId as String?, userId)) {
                SessionIdStore.persist(lock.files as FileStore?, lock.key as String?, userId)
                lock.sessionId = userId
            }
        }
        SubscriberType.CRASHLYTICS.toString()
    }
}
