package app.core

/**
 * A repository whose remote source's API answers a request made of two strings.
 */
interface PairRequestRepository {
    val remoteSource: RemoteSource

    interface RemoteSource {
        val api: Api
    }

    interface Api {
        suspend fun fetch(first: String, second: String): Any?
    }
}
