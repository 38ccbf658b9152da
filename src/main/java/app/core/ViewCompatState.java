package app.core;

import java.util.WeakHashMap;

/** ViewCompat's static map of views (R8 inlined a read of it where it inlined getLayoutDirection). */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
