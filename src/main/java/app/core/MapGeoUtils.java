package app.core;

import android.content.Context;

/**
 * The location row's map helper (ChatViewHolder3.voiceHelper): it keeps the row's activity, which
 * the row's map and navigation buttons open their screens from.
 */
public final class MapGeoUtils {
    public final Object activity;

    public MapGeoUtils(Context context) {
        this.activity = context;
    }
}
