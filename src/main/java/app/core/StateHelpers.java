package app.core;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** androidx's ViewBindings.findChildViewById, as the dialog bindings call it. */
public final class StateHelpers {
    private StateHelpers() {
    }

    public static View findViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
