package app.core

import app.core.TimeoutState
import app.core.tp0
import kotlinx.coroutines.flow.FlowCollector

// Emits the submit result; when the error code is 409 the alternative request's result is emitted instead.
suspend fun FlowCollector<Any?>.collectWithConflictRetry(
    bannerState: TimeoutState,
    items: List<Any?>
) {
    try {
        emit(bannerState.api.service.submit(items))
    } catch (e: tp0) {
        // Only a 409 falls back to resubmit; any other tp0 propagates unchanged.
        if (e.a == 409) {
            emit(bannerState.api.service.resubmit(items))
        } else throw e
    }
}
