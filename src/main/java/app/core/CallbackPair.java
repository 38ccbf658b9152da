package app.core;

import kotlin.jvm.functions.Function0;
import app.core.ai0;

/**
 * Carries the multi-selection check and the call-click callback, the same pair the adapter
 * constructor requires.
 */
public final class CallbackPair {

    public final Function0 isMultiSelectionEnabled;

    public final ai0 onCallClicked;

    public CallbackPair(Function0 isMultiSelectionEnabled, ai0 onCallClicked) {
        this.isMultiSelectionEnabled = isMultiSelectionEnabled;
        this.onCallClicked = onCallClicked;
    }
}
