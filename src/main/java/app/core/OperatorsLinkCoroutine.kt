/*
 * Emits the operators fetched from the cached getOperatores link's href, and emits nothing if that
 * link or its href is missing.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.loadOperatorsLink(repository: ChargeRepository) {
    val currentLang = AppState.currentLanguage
    (AppState.settingsCache["getOperatores"]?.let { it as Link })?.href?.let { url ->
        emit(repository.api.service.getOperators(url))
    }
}
