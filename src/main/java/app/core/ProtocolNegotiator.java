package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * OkHttp's SocketAdapter under the names AlpnPlatformAdapter gives two of its members; the socket-factory
 * members keep OkHttp's defaults (no trust manager, no factory matched).
 */
public interface ProtocolNegotiator extends SocketAdapter {
    boolean isAvailable();

    void configureProtocols(SSLSocket socket, String host, List protocols);

    @Override
    default boolean isSupported() {
        return isAvailable();
    }

    @Override
    default void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        configureProtocols(sslSocket, hostname, protocols);
    }

    @Override
    default X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return null;
    }

    @Override
    default boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return false;
    }
}
