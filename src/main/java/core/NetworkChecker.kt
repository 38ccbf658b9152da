/*
 * Emits whether the device is online, first the current state, then any later value; equal values
 * in a row are dropped.
 */
package core

import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.core.NetworkCallbackSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device is online: the current state first, then each change the platform reports. */
open class NetworkChecker(private val connectivityManager: ConnectivityManager, private val networkRequest: NetworkRequest) {

    @Suppress("DEPRECATION")
    private fun online(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun connectionState(): Flow<Boolean> = callbackFlow {
        // Sends the state at collection time, so a collector gets a value before any change.
        trySend(online())
        NetworkCallbackSuspend(connectivityManager, networkRequest)
    }.distinctUntilChanged()

    /**
     * The same flow as connectionState under a second name.
     */
    fun isConnected(): Flow<Boolean> = connectionState()
}
