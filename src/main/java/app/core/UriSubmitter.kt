package app.core

import android.net.Uri

/**
 * Hands a picked content URI to its API.
 */
interface UriSubmitter {
    val api: Api

    interface Api {
        suspend fun submit(uri: Uri)
    }
}
