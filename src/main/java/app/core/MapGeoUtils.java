package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * The location row's map helper (ChatViewHolder3.voiceHelper): it keeps the row's activity, which
 * the row's map and navigation buttons open their screens from, and the map dialog's marker of the
 * place picked in its list.
 */
public final class MapGeoUtils {
    public final Object activity;
    public Marker marker;
    /** The step input that MultiStepCoroutine's map step hands its block (no file sets it yet). */
    public Object animation;

    public MapGeoUtils(Context context) {
        this.activity = context;
    }

    /** Metres between two points, as the crow flies. */
    public static double distanceBetween(GeoPoint from, GeoPoint to) {
        return from.distanceToAsDouble(to);
    }

    /** The zoom level at which a span of this many metres fits a phone's map (osmdroid levels 3 to 18). */
    public static double zoomLevelFor(double meters) {
        double level = Math.log(40075016.0 / Math.max(meters, 100.0)) / Math.log(2);
        return Math.max(3.0, Math.min(18.0, level));
    }

    /** Opens the point in the user's map or navigation app (a geo: link), with the label if one is given. */
    public void updateLocation(String label, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) return;
        ((Context) activity).startActivity(geoIntent(label, latitude, longitude));
    }

    /** The point's geo: link, with the label if one is given. */
    public static Intent geoIntent(String label, double latitude, double longitude) {
        String point = latitude + "," + longitude;
        Uri uri = Uri.parse("geo:" + point + "?q=" + point + (label != null ? "(" + Uri.encode(label) + ")" : ""));
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
