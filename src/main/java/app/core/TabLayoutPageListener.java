/*
 * Page-change callback that forwards pager scrolling to a TabLayout held only weakly. It remembers
 * the current and previous scroll states and derives boolean arguments from them for the layout's
 * update calls. Every callback does nothing once the layout has been collected.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends PageChangeCallback {
    /**
     * Weak, so this callback does not keep the layout alive.
     */
    public final WeakReference layoutRef;

    public int scrollState;

    public int previousState;

    public TabLayoutPageListener(TabLayout layout) {
        this.layoutRef = new WeakReference(layout);
        this.scrollState = 0;
        this.previousState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // previousState must be saved before scrollState is overwritten, since both are compared
        // later.
        this.previousState = this.scrollState;
        this.scrollState = i;
        TabLayout layout = (TabLayout) this.layoutRef.get();
        if (layout != null) {
            layout.C0 = this.scrollState;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        TabLayout layout = (TabLayout) this.layoutRef.get();
        if (layout != null) {
            int i3 = this.scrollState;
            // From state 2 after 1, both flags are true; from 2 after 0, both are false; in any
            // other state, both are true.
            layout.n(i, f, i3 != 2 || this.previousState == 1, i3 != 2 || this.previousState != 0, false);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        TabLayout layout = (TabLayout) this.layoutRef.get();
        // It skips a tab that is already selected and any position at or past the tab count.
        if (layout != null && layout.getSelectedTabPosition() != i && i < layout.getTabCount()) {
            int i2 = this.scrollState;
            // The flag is true at state 0, or at state 2 entered from 0.
            layout.l(layout.h(i), i2 == 0 || (i2 == 2 && this.previousState == 0));
        }
    }
}
