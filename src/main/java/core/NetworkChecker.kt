package core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device is online: the current state first, then each change the platform reports. */
open class NetworkChecker(private val connectivityManager: ConnectivityManager, private val networkRequest: NetworkRequest) {

    @Suppress("DEPRECATION")
    private fun online(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun connectionState(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(online()) }
        }
        trySend(online())
        connectivityManager.registerNetworkCallback(networkRequest, callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    fun isConnected(): Flow<Boolean> = connectionState()
}
