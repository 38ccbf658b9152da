/*
 * Fetches the repository's profile once and emits that value to the collector it is given.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SourceForwarder(private val repository: ProfileRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val value = repository.profile.profile.fetch()
        collector.emit(value)
    }
}
