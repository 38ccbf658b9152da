package app.core

private suspend fun ProcessDataContinuation(
    scope: CoroutineScope2,
    owner: hx,
    collector: FlowCollector2
) {
    // One holder for the whole collection, shared by every value the collector receives.
    val holder = GenderHolder()
    // Each upstream value is handled by the collector, which shares the holder and scope
    owner.upstream.collect(UpstreamCollector(holder, scope, owner, collector, 0))
}
