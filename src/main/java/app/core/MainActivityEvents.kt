package app.core

import com.ixnevia.zigap.model.subscription.Subscription
import com.ixnevia.zigap.ui.main.MainActivity

/** A subscription that an answer or the profile carries shows in the drawer (MainActivityCallback 1). */
internal suspend fun MainActivity.appUpdateTypeCoroutine(event: Any?) {
    if (event is Subscription) MainActivityCallback(this, 1).emit(SuccessState(event))
}

/** Thrown where a collection that never ends has returned. */
class IllegalStateExceptionWrapper(kind: Int, marker: Byte) : IllegalStateException("Flow collection ended unexpectedly ($kind)")
