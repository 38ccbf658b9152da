package app.core;

/**
 * osmdroid's download counters (Counters) under the name FeatureDispatcher's tile download reads.
 */
public final class DownloadCounters {
    public static int tileDownloadErrors;

    private DownloadCounters() {
    }
}
