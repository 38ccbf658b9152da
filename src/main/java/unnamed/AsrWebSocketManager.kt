package unnamed

import androidx.annotation.Keep

class AsrWebSocketManager {

    @Keep
    sealed class ConnectionState {

        @Keep
        data class Failure(
            val error: String,
            val throwable: Throwable? = null
        ) : ConnectionState()

        @Keep
        data class Closing(
            val code: Int,
            val reason: String
        ) : ConnectionState()
    }
}
