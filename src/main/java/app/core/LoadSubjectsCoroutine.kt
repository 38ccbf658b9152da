/*
 * Loads subjects from the cached subjects link and emits them; nothing is emitted when the link or
 * its href is missing.
 */
package app.core

import com.ixnevia.zigap.model.link.Link

suspend fun loadSubjectsCoroutine(
    suggestionRepository: SuggestionRepository,
    collector: FlowCollector2
) {
    AppGlobals.currentLanguage
    val url: Link? = AppGlobals.settingsCache.get("subjects") as Link?
    if (url != null) {
        val href: String = url.getHref() ?: return
        val subjects = suggestionRepository.api.service.getSubjects(href)
        collector.emit(subjects)
    }
}
