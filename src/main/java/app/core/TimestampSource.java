package app.core;

import app.core.RH;

/**
 * Declares getting a long timestamp and creating a Track, each from an RH argument.
 */
public interface TimestampSource
{
    long getTimestamp(RH p0);

    Track createTrack(RH p0);
}
