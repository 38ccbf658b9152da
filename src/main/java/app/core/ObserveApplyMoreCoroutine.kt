package app.core

import com.ixnevia.zigap.ui.feedback.FeedbackFragment

/**
 * Suspends while ApplyMoreCollector receives the view model's apply-more flow for this fragment.
 */
suspend fun observeApplyMoreCoroutine(fragment: FeedbackFragment) {
    val flow = fragment.viewModel._applyMoreStateFlow
    FlowUtils.collectWith(flow, ApplyMoreCollector(fragment, null))
}
