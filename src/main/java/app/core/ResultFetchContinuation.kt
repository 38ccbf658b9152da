/*
 * A cold flow emitting one advertisement API fetch per collection.
 */
package app.core

import kotlinx.coroutines.flow.flow

fun ProductRepository.fetchResults(keyword: String, limit: Int) = flow {
    emit(authenticator.advertisementApi.fetch(keyword, limit))
}
