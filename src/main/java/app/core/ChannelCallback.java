package app.core;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/**
 * Receives a Loadable's connect, status and I/O error events.
 */
public interface ChannelCallback {
    void onConnect(Loader.Loadable channel);

    void onStatus(Loader.Loadable ch, boolean status);

    /**
     * The returned LoadErrorAction decides what follows this failure.
     */
    Loader.LoadErrorAction onError(Loader.Loadable channel, IOException exception, final int tryNumber);
}
