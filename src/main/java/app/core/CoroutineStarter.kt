package app.core

import app.core.iu1
import app.core.sI0
import kotlin.coroutines.Continuation

// Continuation that runs the block with the receiver on its first resume and hands back the block's result on the second.
class CoroutineStarter(
    completion: Continuation<*>,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : iu1(completion as Continuation<Any?>) {
    /**
     * 0 means not started, 1 means awaiting the block's result, and 2 means completed.
     */
    private var label = 0

    override fun k(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                sI0.u(result)
                block.invoke(receiver, this)
            }
            // A third resume throws, so this continuation completes at most once.
            1 -> {
                label = 2
                sI0.u(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
