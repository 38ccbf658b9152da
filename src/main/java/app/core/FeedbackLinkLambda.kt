/*
 * Posts feedback to the link cached under "feedback" in settings and emits the service result.
 * Nothing is sent when the link or its href is null.
 */
package app.core

import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

suspend fun FeedbackLinkLambda(
    repository: FeedbackRepository,
    feedback: BodyFeedback,
    collector: FlowCollector2<Any?>,
) {
    val language = AppState.currentLanguage
    val link = AppState.settingsCache["feedback"] as Link? ?: return
    val href = link.href ?: return
    val api = repository.api
    val result = api.service.submit(href, feedback)
    collector.emit(result)
}
