package app.core;

import java.io.IOException;

/**
 * Receives a LoadTask's connect, status and I/O error events.
 */
public interface ChannelCallback {
    void onConnect(LoadTask channel);

    void onStatus(LoadTask ch, boolean status);

    /**
     * The returned RetryAction decides what follows this failure.
     */
    RetryAction onError(LoadTask channel, IOException exception, final int tryNumber);
}
