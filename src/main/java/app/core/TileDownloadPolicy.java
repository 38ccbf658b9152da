package app.core;

import org.osmdroid.tileprovider.tilesource.TileSourcePolicy;

import java.net.HttpURLConnection;

/**
 * osmdroid's TileSourcePolicy under the names FeatureDispatcher's tile download calls: whether the
 * tile server wants the normalized user agent or accepts this one, and when a downloaded tile
 * expires (from the response's Expires and Cache-Control headers, as the default policy reads them).
 */
public final class TileDownloadPolicy {
    public final TileSourcePolicy policy;

    public TileDownloadPolicy(TileSourcePolicy policy) {
        this.policy = policy;
    }

    public boolean usesNormalizedUserAgent() {
        return policy.normalizesUserAgent();
    }

    public boolean acceptsUserAgent(String userAgent) {
        return policy.acceptsUserAgent(userAgent);
    }

    public static long computeExpirationTime(HttpURLConnection connection, long now) {
        return new TileSourcePolicy().computeExpirationTime(connection, now);
    }
}
