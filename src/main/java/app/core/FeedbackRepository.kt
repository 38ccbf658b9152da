package app.core

import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Feedback on answers and "apply more" requests through the feedback service. */
class FeedbackRepository(@JvmField val api: ApiFeedbackImpl) {
    /** The same service holder, under the name `FeedbackApplyCoroutine` reads it by. */
    val dataSource: ApiFeedbackImpl get() = api

    /** The feedback on an answer; nothing is sent while the link registry has no "feedback" link. */
    fun submitReplyFlow(feedback: BodyFeedback): Flow<Any?> = flow { FeedbackLinkLambda(this@FeedbackRepository, feedback, this) }

    fun applyMoreFlow(url: String, body: BodyApplyMore): Flow<Any?> = flow { FeedbackApplyCoroutine(this@FeedbackRepository, url, body)(this) }
}
