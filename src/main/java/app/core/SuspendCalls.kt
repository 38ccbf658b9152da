@file:JvmName("SuspendCalls")

package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls block, an app or Kotlin suspend lambda compiled as Function2 (argument, continuation), from
 * Kotlin code: the continuation goes in as a Continuation2, as the app's lambdas cast it.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun callSuspend(block: Any?, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function2<Any?, Any?, Any?>).invoke(argument, Continuation2.of(continuation))
    }

/** Same for Function3 (first, second, continuation). */
@Suppress("UNCHECKED_CAST")
internal suspend fun callSuspend(block: Any?, first: Any?, second: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(first, second, Continuation2.of(continuation))
    }

/** collector as a FlowCollector2, which the app's flow blocks cast their collector to. */
@Suppress("UNCHECKED_CAST")
internal fun asCollector2(collector: FlowCollector<*>): FlowCollector2 =
    collector as? FlowCollector2 ?: object : FlowCollector2 {
        override suspend fun emit(value: Any?) = (collector as FlowCollector<Any?>).emit(value)
    }
