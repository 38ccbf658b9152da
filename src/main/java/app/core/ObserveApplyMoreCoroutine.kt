/*
 * Collects the feedback view model's apply-more state into an ApplyMoreCollector for the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.feedback.FeedbackFragment

suspend fun observeApplyMoreCoroutine(fragment: FeedbackFragment) {
    val flow = fragment.viewModel.get_applyMoreStateFlow()
    FlowUtils.collectWith(flow, ApplyMoreCollector(fragment, null))
}
