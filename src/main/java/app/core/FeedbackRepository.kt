package app.core

/** Feedback on answers and "apply more" requests through the feedback service. */
class FeedbackRepository(@JvmField val api: ApiFeedbackImpl) {
    /** Sends feedback on an answer to the feedback link. */
    fun submitReplyFlow(feedback: com.ixnevia.zigap.model.feedback.body.BodyFeedback) = kotlinx.coroutines.flow.flow {
        val url = (AppGlobals.settingsCache["feedback"] as com.ixnevia.zigap.model.link.Link?)?.href ?: throw IllegalStateException("No feedback link")
        emit(api.service.sendFeedback(url, feedback))
    }

    /** Asks for more of an answer at its ApplyMore link. */
    fun applyMoreFlow(url: String, body: com.ixnevia.zigap.model.feedback.body.BodyApplyMore) = kotlinx.coroutines.flow.flow {
        emit(api.service.applyMore(url, body))
    }
}
