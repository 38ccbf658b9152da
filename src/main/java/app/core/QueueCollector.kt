/*
 * Marks progress started, then takes fresh snapshots of e until none holds an active item with the
 * same id as the node from AwaitUtils.awaitReadyDefault, and then marks progress finished.
 */
package app.core

class QueueCollector(private val progress: SourceRepository) {

    suspend fun invoke(e: ScopedDensityContinuation) {
        val c = AwaitUtils.awaitReadyDefault(e, 2) as UiNode
        val c1 = c.timestamp
        progress.start()
        var snapshot = PathBuilder2.snapshot(e)

        // Keep waiting while the initial node is still active.
        while (true) {
            val z = snapshot.items.any {
                it as UiNode
                Equality.areEqual(it.id, c.id) && it.active
            }

            if (z) {
                snapshot = PathBuilder2.snapshot(e)
            } else {
                break
            }
        }
        progress.finish()

    }
}
