package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx.core's ViewCompat under the name R8 gave it: offsetLeftRight hands on to offsetLeftAndRight. */
public final class ViewOffsets {
    private ViewOffsets() {
    }

    public static void offsetLeftRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
