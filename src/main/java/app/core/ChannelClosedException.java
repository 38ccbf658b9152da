package app.core;

import java.util.NoSuchElementException;

/** A channel was closed with no cause (kotlinx.coroutines' ClosedReceiveChannelException). */
public final class ChannelClosedException extends NoSuchElementException {
    public ChannelClosedException(String message) {
        super(message);
    }
}
