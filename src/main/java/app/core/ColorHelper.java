package app.core;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under the name the gender picker uses. */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
