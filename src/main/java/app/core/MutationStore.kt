package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A recomposer's run state as its effect job's end shuts it down (LambdaDispatcher kind 20): under
 * lock, the job that runs it, the state it is in, the frame awaiting it and the cause it closed with.
 */
class MutationStore {
    @JvmField val lock = Any()
    @JvmField var runnerJob: Job? = null
    @JvmField val stateFlow = StateCell()
    @JvmField var pendingContinuation: Any? = null
    @JvmField var closeCause: Throwable? = null

    /** The state, as a flow that its readers collect. */
    class StateCell {
        val flow = MutableStateFlow<StoreState?>(null)

        fun update(state: StoreState) {
            flow.value = state
        }
    }
}
