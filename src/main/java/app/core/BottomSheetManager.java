package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A side sheet's settling tracker (material's SideSheetBehavior keeps one): while the sheet settles
 * towards state, one step at a time runs on the next animation frame (ActionRunnable case 14).
 */
public final class BottomSheetManager {
    public final SideSheetBehavior<?> behavior;
    public final View view;
    public int state;
    public boolean isExecuting;

    public BottomSheetManager(SideSheetBehavior<?> behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettling(int targetState) {
        this.state = targetState;
        if (!this.isExecuting) {
            ViewCompat.postOnAnimation(this.view, new ActionRunnable(14, this));
            this.isExecuting = true;
        }
    }
}
