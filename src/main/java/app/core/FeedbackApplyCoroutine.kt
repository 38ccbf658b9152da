/*
 * Calls the feedback API's applyMore with the stored id and body, and emits whatever it returns to
 * the collector as one value.
 */
package app.core

import com.ixnevia.zigap.model.feedback.body.BodyApplyMore

class FeedbackApplyCoroutine(
    private val repository: FeedbackRepository,
    private val feedbackId: String,
    private val body: BodyApplyMore
) {
    suspend operator fun invoke(collector: FlowCollector) {
        collector.emit(
            repository.dataSource.api.applyMore(
                feedbackId,
                body
            )
        )
    }
}
