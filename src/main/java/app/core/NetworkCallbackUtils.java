/*
 * Registers a callback that follows the system's default network, after passing both arguments
 * through Intrinsics.checkNotNullParameter.
 */
package app.core;

import android.net.ConnectivityManager;

public abstract class NetworkCallbackUtils {

    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        // Platform method available from API 24.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
