package app.core;

import android.view.View;

/** View binding's child lookup under the name MultiTypeAdapter calls: hands on to {@link ViewLookup}. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
