/*
 * Reads the stored profiles and emits them once; invoke lets an instance be passed wherever a
 * suspend collector function is expected.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ReadAllAction(private val repository: ProfileRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = run(collector)

    suspend fun run(collector: FlowCollector<Any?>) {
        val profiles = repository.source.profile.read()
        collector.emit(profiles)
    }
}
