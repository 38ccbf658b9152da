package app.core

import com.ixnevia.zigap.ui.feedback.FeedbackFragment
import kotlin.coroutines.Continuation

/** The feedback screen's apply-more collector (ObserveApplyMoreCoroutine): each state goes to the fragment's callback. */
class ApplyMoreCollector(private val fragment: FeedbackFragment, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) = fragment.onApplyMoreState(state)
}
