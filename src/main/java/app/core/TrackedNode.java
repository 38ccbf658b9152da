package app.core;

/** A node whose keyed counts are recorded up its chain of coordinators (TrackClickHandler case 3). */
public interface TrackedNode {
    boolean isTracking();

    InvalidationRecorder trackingState();

    void reset();

    Coordinator tail();
}
