package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * kotlinx.coroutines' flowOn and first() (see FlowUtils).
 */
object FlowOps {

    @JvmStatic
    fun applyContext(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = FlowUtils.flowOn(flow, context)

    /** flowOn under the name BaseApp calls it by. */
    @JvmStatic
    fun onDispatcher(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = FlowUtils.flowOn(flow, context)

    /** first(): the flow's first value. */
    @JvmStatic
    suspend fun awaitFirst(flow: Flow<*>): Any? = FlowUtils.firstOrThrow(flow)
}
