/*
 * Runs queueCollector with config inside runScoped, bound to the given session store.
 */
package app.core

suspend fun scopedCollect(store: SessionStore, config: SourceRepository) {
    runScoped(store) { queueCollector(config) }
}
