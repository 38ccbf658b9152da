package app.core;

public final class ApiFeedbackImpl {
    public final ApiFeedback service;
    /** The same service, under the name FeedbackApplyCoroutine reads it by. */
    public final ApiFeedback api;

    public ApiFeedbackImpl(ApiFeedback apiFeedback) {
        NullChecks.checkParameter(apiFeedback, "apiFeedback");
        this.service = apiFeedback;
        this.api = apiFeedback;
    }
}
