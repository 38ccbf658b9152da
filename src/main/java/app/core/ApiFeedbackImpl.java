package app.core;

public final class ApiFeedbackImpl {
    public final ApiFeedback service;

    public ApiFeedbackImpl(ApiFeedback apiFeedback) {
        NullChecks.checkParameter(apiFeedback, "apiFeedback");
        this.service = apiFeedback;
    }
}
