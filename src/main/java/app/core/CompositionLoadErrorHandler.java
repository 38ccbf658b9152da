/*
 * Handles a failed animation composition load. Socket, closed-channel, interrupted I/O, protocol,
 * SSL, unknown-host and unknown-service failures are only logged as warnings. Any other throwable
 * is rethrown as an IllegalStateException.
 */
package app.core;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionLoadErrorHandler implements ResultListener {
    @Override
    public final void onResult(Object t) {
        CompositionLoadErrorHandler defaultListener = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
        Throwable th = (Throwable) t;
        RenderDefaults renderDefaults = RenderUtils.defaults;
        // A null t matches none of these checks, so it also throws, with a null cause.
        if (!(th instanceof SocketException) && !(th instanceof ClosedChannelException) && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException) && !(th instanceof SSLException) && !(th instanceof UnknownHostException) && !(th instanceof UnknownServiceException)) {
            throw new IllegalStateException("Unable to parse composition", th);
        }
        AnimationLogger.warning("Unable to load composition.", th);
    }
}
