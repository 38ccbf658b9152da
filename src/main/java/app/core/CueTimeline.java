package app.core;

import java.util.List;

/**
 * A subtitle's cues over time (media3's Subtitle, under the names its copies give it): the event
 * times, the index of the first event after a time, and the cues showing at a time.
 */
public interface CueTimeline {
    int eventCount();

    int nextEventIndex(long timeUs);

    List cuesAt(long timeUs);

    long eventTime(int index);
}
