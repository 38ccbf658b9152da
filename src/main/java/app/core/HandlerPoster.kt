package app.core

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' dispatcher on an Android handler (its HandlerContext), under the name the
 * app's main-dispatcher factory uses; MultiActionLambda 28 reads its handler. Dispatching and
 * delays hand on to the library's dispatcher on the same handler.
 */
@OptIn(InternalCoroutinesApi::class)
class HandlerPoster(@JvmField val handler: Handler) : MainCoroutineDispatcher(), Delay {
    private val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()

    override val immediate: MainCoroutineDispatcher
        get() = dispatcher.immediate

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        (dispatcher as Delay).scheduleResumeAfterDelay(timeMillis, continuation)

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        (dispatcher as Delay).invokeOnTimeout(timeMillis, block, context)
}
