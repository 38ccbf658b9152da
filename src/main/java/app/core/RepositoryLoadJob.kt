/*
 * Loads from the memory service and hands the result straight to the collector.
 */
package app.core

import app.core.rb0

class RepositoryLoadJob(val memoryRepository: MemoryRepository) {

    suspend fun invoke(collector: rb0) {
        val memoryApi = memoryRepository.memoryApi
        val result = memoryApi.service.load()
        collector.a(result)
    }
}
