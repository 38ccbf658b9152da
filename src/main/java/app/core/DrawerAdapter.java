/*
 * Drawer listener with two behaviours chosen by mode. Mode 0 serves MainActivity: it hides the
 * keyboard when the drawer opens or closes, and on close it also leaves search mode if the search
 * container is showing. Other modes serve a NavigationView. They start listening for back
 * callbacks when that view opens and stop when it closes. Both events go through one lazily built
 * MaterialBackOrchestrator.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;
import com.ixnevia.zigap.ui.main.MainActivity;

import j$.util.Objects;

public final class DrawerAdapter implements DrawerCallback {
    public final int mode;
    /**
     * Its actual type depends on mode: a MainActivity for mode 0, a NavigationView otherwise; a
     * mismatch fails with ClassCastException.
     */
    public final KeyEvent.Callback host;

    /**
     * The back orchestrator of the other case: NavigationView keeps its own private, so one is built
     * on the same view through the served library's public constructor.
     */
    private MaterialBackOrchestrator backOrchestrator;

    public DrawerAdapter(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Builds the orchestrator on first use and returns the same one afterwards, so start and stop
     * act on one instance bound to the first view passed in.
     */
    private MaterialBackOrchestrator backOrchestrator(NavigationView navigationView) {
        if (backOrchestrator == null) {
            backOrchestrator = new MaterialBackOrchestrator(navigationView);
        }
        return backOrchestrator;
    }

    @Override
    public final void onDrawerOpened(View view) {
        switch (this.mode) {
            case 0:
                NullChecks.requireParameter(view, "drawerView");
                ((MainActivity) this.host).closeKeyboard();
                return;
            default:
                NavigationView navigationView = (NavigationView) this.host;
                // Only events for the host view itself are handled; other drawers in the same
                // layout are ignored.
                if (view == navigationView) {
                    MaterialBackOrchestrator drawerHolder = backOrchestrator(navigationView);
                    Objects.requireNonNull(drawerHolder);
                    // Posting moves the start to a later turn of the view's message queue instead
                    // of running it inside this callback.
                    view.post(drawerHolder::startListeningForBackCallbacksWithPriorityOverlay);
                }
                return;
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        switch (this.mode) {
            case 0:
                NullChecks.requireParameter(view, "drawerView");
                MainActivity mainActivity = (MainActivity) this.host;
                mainActivity.closeKeyboard();
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding != null) {
                    // A visibility of 0 is View.VISIBLE, so search mode is left only while the
                    // search container is showing.
                    if (activityMainBinding.searchContainer.getVisibility() == 0) {
                        mainActivity.exitSearchMode();
                        return;
                    }
                    return;
                } else {
                    // A null binding goes to throwUninitialized, and the throw null after it
                    // ensures this branch never returns normally.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                NavigationView navigationView = (NavigationView) this.host;
                if (view == navigationView) {
                    backOrchestrator(navigationView).stopListeningForBackCallbacks();
                    // With no back gesture running, this only clears the drawer's corner animation
                    // (the private maybeClearCornerSizeAnimationForDrawerLayout it calls).
                    navigationView.cancelBackProgress();
                    return;
                }
                return;
        }
    }
}
