package app.core

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' ThrowingCollector under R8's name: a completion action that emits after a failure rethrows it. */
class TV1(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}
