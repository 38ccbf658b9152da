/*
 * Forwards changes to the default display (id 0) to a DisplayTracker, looking the Display up from
 * the DisplayManager on each change; additions, removals and changes to other displays are
 * ignored.
 */
package app.core;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    public final DisplayTracker owner;

    public DisplayChangeListener(DisplayTracker owner, DisplayManager displayManager) {
        this.owner = owner;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        if (i == 0) {
            // The Display is fetched fresh each time rather than cached.
            Display display = this.displayManager.getDisplay(0);
            DisplayTracker.updateDisplay(this.owner, display);
        }
    }
}
