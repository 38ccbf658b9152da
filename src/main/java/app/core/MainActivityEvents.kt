package app.core

import com.ixnevia.zigap.model.subscription.Subscription
import com.ixnevia.zigap.ui.main.MainActivity

/** A subscription that an answer or the profile carries shows in the drawer (MainActivityCallback 1). */
internal suspend fun MainActivity.appUpdateTypeCoroutine(event: Any?) {
    if (event is Subscription) MainActivityCallback(this, 1).emit(SuccessState(event))
}

/** Thrown where a collection that never ends has returned. */
class IllegalStateExceptionWrapper : IllegalStateException {
    constructor(kind: Int, marker: Byte) : super("Flow collection ended unexpectedly ($kind)")

    /** A channel's undelivered-element handler failed (`AppState2.wrapException`). */
    constructor(message: String, cause: Throwable) : super(message, cause)

    /** A fragment class that can't be loaded (kind 5, FragmentFactory's message). */
    constructor(kind: Int, message: String, cause: Throwable) : super(message, cause)
}
