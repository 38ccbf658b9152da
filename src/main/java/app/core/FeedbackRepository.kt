package app.core

/** Feedback on answers and "apply more" requests through the feedback service. */
class FeedbackRepository(@JvmField val api: ApiFeedbackImpl)
