package app.core

import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Used for notifying any concerning part of app when there are connectivity changes
 * **/
suspend fun ProducerScope<NetworkStateChanged>.NetworkCallbackSuspend(
    connectivityManager: ConnectivityManager,
    networkRequest: NetworkRequest
) {
    // The callback is registered before suspending, so changes are delivered as soon as collection
    // starts.
    val connectivityCallback = ConnectivityCallback(this)
    connectivityManager.registerNetworkCallback(networkRequest, connectivityCallback)

    // awaitClose suspends until the channel closes or the collector is cancelled, so the callback
    // stays registered only while collection runs.
    awaitClose {
        // this block will be called when the Flow stops collecting
        connectivityManager.unregisterNetworkCallback(connectivityCallback)
    }
}
