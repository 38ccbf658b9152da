/*
 * Fetches the links from the API service and passes the response to the collector.
 */
package app.core

import app.core.rb0

class LinksLoadJob(val applicationRepository: ApplicationRepository) {

    suspend fun invoke(collector: rb0) {
        val api = applicationRepository.api
        collector.a(api.service.fetchLinks())
    }
}
