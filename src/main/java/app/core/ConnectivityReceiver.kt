/*
 * Publishes the current network state, read through NetworkStateReader from the system
 * ConnectivityManager, into the BroadcastWatcherBase it extends. readState supplies the value on
 * demand, and each connectivity change broadcast pushes a fresh reading through setState.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Tracks the network state through the connectivity change broadcast.
 */
class ConnectivityReceiver(context: Context, componentHolder: ComponentHolder) : BroadcastWatcherBase(context, componentHolder) {
    @JvmField
    val connectivityManager: ConnectivityManager

    init {
        // appContext comes from the base class, whose constructor runs before this init block.
        val systemService = (appContext as Context).getSystemService(Context.CONNECTIVITY_SERVICE)
        this.connectivityManager = systemService as ConnectivityManager
    }

    override fun readState(): Any? = NetworkStateReader.read(connectivityManager)

    override fun getIntentFilter(): IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    override fun onBroadcastReceive(intent: Intent) {
        // Ignores any other action the receiver might be handed.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            val logger = WorkLogger.get()
            val tag = NetworkStateReader.TAG
            logger.javaClass
            setState(NetworkStateReader.read(connectivityManager))
        }
    }
}
