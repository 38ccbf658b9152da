package app.core;

import android.view.View;

/**
 * Takes an image's target size from a view (AndroidUtils.computeLayoutSpecs): its layout size, or
 * its drawn size, less its padding when padded is set.
 */
public final class ViewSizeSource {
    public final View view;
    public final boolean padded;

    public ViewSizeSource(View view, boolean padded) {
        this.view = view;
        this.padded = padded;
    }
}
