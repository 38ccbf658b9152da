/*
 * Static wrappers that forward to two ViewConfiguration getters: the scaled hover slop, and
 * whether menu shortcuts show when a keyboard is present.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ViewConfigCompat {

    public static int getHoverSlop(ViewConfiguration config) {
        return config.getScaledHoverSlop();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

}
