package app.core

/**
 * A data source whose provider fetches the remote value.
 */
interface RemoteDataSource {
    val provider: Provider

    interface Provider {
        suspend fun fetch(): Any?
    }
}
