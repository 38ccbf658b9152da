/*
 * Checks connectivity on each intercepted call. With no connected active network it throws
 * NoConnectivityException; otherwise it passes the chain's own request on unchanged.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Fails a request at once, with NoConnectivityException, while the device has no network. */
public final class ConnectivityInterceptor implements fv0 {
    public final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or a null active network both count as offline, so the request throws
        // instead of proceeding.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected()) {
            throw new NoConnectivityException(context);
        }
        return chain.proceed(chain.request());
    }
}
