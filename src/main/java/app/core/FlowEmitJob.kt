/*
 * Re-emits values from a shared flow, skipping any that equal the last emitted value.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

suspend fun <T> FlowCollector<T>.flowEmitJob(flow: SharedFlow<T>) {
		// Starting from null means a leading null value is never emitted.
		var previous: Any? = null
		flow.collect { value ->
			if (previous != value) {
				previous = value
				emit(value)
			}
		}
	}
