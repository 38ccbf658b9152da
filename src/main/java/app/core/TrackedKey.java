package app.core;

/** A key whose counts a tracked node records (Compose's alignment line, as TrackClickHandler case 3 records it). */
public class TrackedKey {
}
