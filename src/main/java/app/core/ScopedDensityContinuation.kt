/*
 * Acts as a pointer-input handler scope bound to a PointerInputNode. It forwards density and unit
 * conversions to the node and, as a Continuation, completes densityDelegate when resumed.
 * resumeWith first removes itself from the node's handler list while holding that list's lock,
 * then passes the result on. setStateAndAwait records the requested pass and parks the caller in
 * pendingContinuation. withTimeout fails that parked caller at once when given a time of zero or
 * less.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedDensityContinuation(
    val node: PointerInputNode,
    val densityDelegate: CancellableContinuation<Any?>
) : Density by node,
    Continuation<Any?> {

    /**
     * Holds the caller suspended in setStateAndAwait, and stays null until that call is made.
     */
    var pendingContinuation: CancellableContinuation<Any?>? = null

    var layoutDirection: PointerPass = PointerPass.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        synchronized(node.handlers) {
            node.handlers.remove(this)
        }
        densityDelegate.resumeWith(result)
    }

    suspend fun setStateAndAwait(layoutDirection: PointerPass): Any? =
        suspendCancellableCoroutine { continuation ->
            this.layoutDirection = layoutDirection
            pendingContinuation = continuation
        }

    override val density: Float
        get() = node.density

    override val fontScale: Float
        get() = node.fontScale

    // Half of the space missing on each axis to reach the minimum touch target size.
    val center: Long
        get() {
            val minimumSize = node.toSizeFromLong(owner.minimumTouchTargetSize())
            // boundsSize packs width in its upper 32 bits and height in its lower 32 bits.
            // Example: a 48 by 48 minimum with 40 by 60 bounds gives 4 and 0, because max stops a
            // larger bound from going negative.
            val boundsSize = node.boundsSize
            return SizeFactory.create(
                Math.max(0.0f, SizeMath.width(minimumSize) - (boundsSize shr 32).toInt()) / 2.0f,
                Math.max(0.0f, SizeMath.height(minimumSize) - (boundsSize and 0xFFFFFFFFL).toInt()) / 2.0f
            )
        }

    val owner: TouchConfiguration
        get() = LayoutNodes.requireLayoutNode(node).viewConfiguration

    suspend fun withTimeout(timeMillis: Long, block: suspend ScopedDensityContinuation.() -> Any?): Any? {
        if (timeMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
        }
        // A watcher job launched in the node's scope runs alongside the block. The finally clause
        // cancels it whether the block returns or throws, so it does not outlive the block.
        val job = node.coroutineScope.launch(block = TimeoutWatcher(timeMillis, null, this))
        try {
            return block()
        } finally {
            job.cancel(CancelTimeoutException)
        }
    }

    /**
     * Turns only a PointerTimeoutException into null, and any other exception still propagates.
     */
    suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend ScopedDensityContinuation.() -> Any?): Any? {
        return try {
            withTimeout(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }

    override fun dpToLong(value: Float): Long {
        return node.dpToLong(value)
    }

    /**
     * These two convert locally with the node's density: px equals dp times density, so 2 dp at
     * density 3 is 6 px and 6 px back is 2 dp.
     */
    override fun dpToPxFromFloat(value: Float): Float {
        return node.density * value
    }

    override fun pxToDpFloat(value: Float): Float {
        return value / node.density
    }

    override fun pxToDpFromInt(intValue: Int): Float {
        return node.pxToDpFromInt(intValue)
    }

    override fun spToPx(value: Float): Int {
        return node.spToPx(value)
    }

    override fun spToPxFromLong(longValue: Long): Int {
        return node.spToPxFromLong(longValue)
    }

    override fun toDpFromLong(longValue: Long): Float {
        return node.toDpFromLong(longValue)
    }

    override fun toDpSizeFromLong(longValue: Long): Long {
        return node.toDpSizeFromLong(longValue)
    }

    override fun toPxFromLong(longValue: Long): Float {
        return node.toPxFromLong(longValue)
    }

    override fun toSizeFromLong(longValue: Long): Long {
        return node.toSizeFromLong(longValue)
    }
}
