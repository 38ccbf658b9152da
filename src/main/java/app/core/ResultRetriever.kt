/*
 * Each collection calls the service fetch once and emits its response.
 */
package app.core

import kotlinx.coroutines.flow.flow

fun ResultRetriever.resultFlow() = flow {
    val response = source.service.fetch()
    emit(response)
}
