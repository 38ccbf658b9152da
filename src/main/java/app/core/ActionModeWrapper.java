package app.core;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/** A support action mode shown as a framework one (appcompat's SupportActionModeWrapper), keeping the mode it wraps. */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionModeRef mode;

    public ActionModeWrapper(Context context, ActionModeRef mode) {
        super(context, mode);
        this.mode = mode;
    }
}
