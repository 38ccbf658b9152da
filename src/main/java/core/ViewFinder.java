package core;

import android.view.View;

/** A child view by id (androidx's ViewBindings.findChildViewById). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
