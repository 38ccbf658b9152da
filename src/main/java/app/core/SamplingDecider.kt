package app.core

class SamplingDecider(
    private val primaryProvider: PrimaryProvider,
    private val fallbackProvider: FallbackProvider,
    private val flagSource: FlagSource,
    private val delayer: TaskHandler,
    private val logger: Chain
) : SamplingStrategy {

    suspend fun shouldSample(): Boolean {
        flagSource.refresh()
        // Primary flag wins, then fallback; if neither is set, sampling stays enabled.
        val enabled = flagSource.primary.get() ?: flagSource.fallback.get() ?: true
        if (!enabled) return false
        // A rate of 0.25 samples about one process in four.
        return threshold <= flagSource.sampleRate()
    }

    companion object {
        private const val zeroValue = 0

        // Drawn once per process, so every check in this process shares the same sampling decision
        private val threshold = Math.random()
    }
}
