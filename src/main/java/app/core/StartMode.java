package app.core;

import kotlinx.coroutines.CoroutineStart;

/** kotlinx.coroutines' CoroutineStart values as the app passes them. */
public final class StartMode {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private StartMode() {
    }
}
