package app.core

/** kotlinx.coroutines' collector of any value, under the bare name `FeedbackApplyCoroutine` gives it. */
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
