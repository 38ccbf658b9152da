/*
 * Negotiates TLS application protocols (ALPN) on an SSLSocket through one of two back ends chosen
 * by the constructor's int: zero uses the Conscrypt library's static helpers, and any other value
 * uses Android's SSLSockets and SSLParameters APIs. matchesSocket decides whether a socket belongs
 * to the chosen back end. configureProtocols turns on session tickets and writes the filtered
 * protocol list before the handshake, and getSelectedProtocol reads the agreed protocol after it.
 * isAvailable gates the whole adapter: the platform path needs a Dalvik VM at API level 29 or
 * above, and the Conscrypt path follows ProviderFlags.
 */
package app.core;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

import org.conscrypt.Conscrypt;

public final class AlpnPlatformAdapter implements ProtocolNegotiator {
    public static final ProviderStub defaultConfig = new ProviderStub(2);
    /**
     * Back-end selector read at the top of every method: 0 means Conscrypt, any other value means
     * the platform APIs.
     */
    public final int platform;

    public AlpnPlatformAdapter(int x) {
        this.platform = x;
    }

    @Override // app.core.ProtocolNegotiator
    public final boolean isAvailable() {
        int platform = this.platform;
        if (platform != 0) {
            TlsPlatform platformRef = TlsPlatform.current;
            // Both checks must pass because SSLSockets and SSLParameters.setApplicationProtocols
            // only exist from API level 29 on Android.
            return MultiHandler.isDalvikVm() && Build.VERSION.SDK_INT >= 29;
        }
        // On the Conscrypt path, availability is whatever ProviderFlags reports, and false
        // short-circuits to false.
        boolean d = ProviderFlags.INSTANCE.getAvailable();
        if (d) {
            return ProviderFlags.INSTANCE.getAvailable();
        }
        return false;
    }

    @Override // app.core.ProtocolNegotiator
    public final String getSelectedProtocol(SSLSocket socket) {
        String selected;
        int platform = this.platform;
        if (platform != 0) {
            // The platform returns null before negotiation and an empty string when no protocol
            // was agreed, and both reach the caller as null.
            selected = socket.getApplicationProtocol();
            if (selected != null) {
                if (Intrinsics.areEqual(selected, "")) {
                    selected = null;
                }
            }
        } else {
            // On this path a socket that Conscrypt does not own has no protocol to report.
            selected = Conscrypt.isConscrypt(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
        }
        return selected;
    }

    @Override // app.core.ProtocolNegotiator
    public final void configureProtocols(SSLSocket socket, String host, List protocols) {
        int platform = this.platform;
        // A null protocols list fails here, before either branch touches the socket.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if (platform != 0) {
            try {
                SSLSockets.setUseSessionTickets(socket, true);
                // The parameters are read, changed and passed back, because the new protocol list
                // only takes effect through setSSLParameters.
                SSLParameters sslParameters = socket.getSSLParameters();
                TlsPlatform platformRef = TlsPlatform.current;
                sslParameters.setApplicationProtocols((String[]) MultiHandler.filterProtocolNames(protocols).toArray(new String[0]));
                socket.setSSLParameters(sslParameters);
                return;
            } catch (IllegalArgumentException e) {
                // The platform's IllegalArgumentException is rethrown as a checked IOException, so
                // callers treat it like other socket failures, and sneakyThrow lets it leave a
                // method that does not declare it.
                throw sneakyThrow(new IOException("Android internal error", e));
            }
        }
        // On this path, sockets that Conscrypt does not own are left untouched.
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            TlsPlatform platformRef2 = TlsPlatform.current;
            Conscrypt.setApplicationProtocols(socket, (String[]) MultiHandler.filterProtocolNames(protocols).toArray(new String[0]));
        }
    }

    @Override // app.core.ProtocolNegotiator
    public final boolean matchesSocket(SSLSocket socket) {
        int platform = this.platform;
        if (platform != 0) {
            return SSLSockets.isSupportedSocket(socket);
        }
        return Conscrypt.isConscrypt(socket);
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
