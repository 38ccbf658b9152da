package app.core

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

/** What NetworkCallbackSuspend's flow carries: whether the device is online after a change. */
typealias NetworkStateChanged = Boolean

/** The platform's network callback of NetworkCallbackSuspend: each change goes into its flow. */
class ConnectivityCallback(private val producer: ProducerScope<NetworkStateChanged>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        producer.trySend(false)
    }
}
