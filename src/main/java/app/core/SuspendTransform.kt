package app.core

import app.core.CollectorAbortException as AbortFlowException
import kotlinx.coroutines.flow.FlowCollector

class SuspendTransform : FlowCollector<Any?> {
    private val mode: Int

    // Downstream collector and the function run on each value
    private val next: FlowCollector<Any?>
    private val transform: suspend (Any?) -> Any?

    // Mode 1: runs the function, then passes the value on
    constructor(next: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) {
        this.mode = 1
        this.next = next
        this.transform = transform
    }

    // Mode 0: passes values on while the function returns true, then aborts the flow
    constructor(transform: suspend (Any?) -> Any?, next: FlowCollector<Any?>) {
        this.mode = 0
        this.transform = transform
        this.next = next
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0 needs transform to return a Boolean; any other result throws
            // ClassCastException.
            0 -> if (transform(value) as Boolean) {
                next.emit(value)
            } else {
                // Throwing ends the upstream flow, and the rejected value is never emitted.
                throw AbortFlowException(this)
            }

            else -> {
                // Mode 1 ignores the result; the original value goes on after transform finishes.
                transform(value)
                next.emit(value)
            }
        }
    }
}
