package app.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view inside an inflated layout, as view binding does: hands on to {@link ViewBindings}. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
