/*
 * Bundles two Kotlin function references, one taking no arguments and one taking a single
 * argument, both fixed in the constructor.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackPair {

    public final Function0 isMultiSelectionEnabled;

    public final Function1 onCallClicked;

    public CallbackPair(Function0 isMultiSelectionEnabled, Function1 onCallClicked) {
        this.isMultiSelectionEnabled = isMultiSelectionEnabled;
        this.onCallClicked = onCallClicked;
    }
}
