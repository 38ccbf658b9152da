package app.core

/**
 * The view model StateSyncCollector syncs through: when shouldSync is set and it has a channel, its
 * uplink sends the account's state on that channel. No file shows its class or who makes one, so it
 * is the type of those members alone.
 */
interface MainBridgeViewModel {
    val shouldSync: Boolean
    val channel: Any?

    suspend fun uplink(scope: SyncScope, accountId: Long, channel: Any)
}
