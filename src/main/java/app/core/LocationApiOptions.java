package app.core;

/** A Play services client's settings (GoogleApi.Settings); DEFAULT is the main looper's. */
public final class LocationApiOptions {
    public static final LocationApiOptions DEFAULT = new LocationApiOptions();
}
