package app.core

// Exposes the upstream items and collects the upstream through a RetryCollector wrapping the given action.
class RetryingFlow(private val upstream: Channel3, private val retryPolicy: SuspendFunction2) : ItemsProvider {
    override fun getItems(): List<*> = upstream.getItems()

    override suspend fun collect(collector: FlowCollector2): Nothing {
        // A new RetryCollector is built on every collect call, so collections never share one.
        val retryCollector = RetryCollector(collector, retryPolicy)
        upstream.collect(retryCollector)
    }
}
