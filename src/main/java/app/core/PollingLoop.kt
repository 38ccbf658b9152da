package app.core

class PollingLoop(private val config: WorkItem) {
    suspend fun poll(state: ScopedDensityContinuation): WorkItem {
        val reference = config.time
        state.configuration
        // Only samples at least 40 after the reference time are accepted
        val targetCount = 40L + reference
        // Keeps polling until a late enough sample arrives; earlier samples are dropped, never
        // returned.
        while (true) {
            val sample = AwaitUtils.awaitReadyDefault(state)
            if (sample.time >= targetCount) return sample
        }
    }
}
