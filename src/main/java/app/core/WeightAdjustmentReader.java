/*
 * Gives the user's font weight adjustment from the context's current configuration.
 */
package app.core;

import android.content.Context;
import android.os.Build;

/** Reads the user's font weight adjustment (Configuration.fontWeightAdjustment, API 31) for MiscUtils.createResourceLoader. */
public final class WeightAdjustmentReader {
    public static final WeightAdjustmentReader INSTANCE = new WeightAdjustmentReader();

    private WeightAdjustmentReader() {
    }

    public int read(Context context) {
        // The field exists only from API 31, so earlier devices report 0, meaning no adjustment.
        if (Build.VERSION.SDK_INT < 31) {
            return 0;
        }
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
