package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * Not a stand-in: a door into the served material library's SideSheetBehavior, whose drag helper
 * and internal state setter are package-private. The app's ActionRunnable (case 14, the
 * sheet's settling step, inlined) read them under R8 names (i, x).
 */
public final class SideSheetInternals {
    private SideSheetInternals() {
    }

    public static ViewDragHelper dragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
