/*
 * Holds the onboarding service, checked by NullChecks.checkParameter, then stored.
 */
package app.core;

public final class ApiIntroImpl {
    public final ApiIntro service;

    public ApiIntroImpl(ApiIntro apiIntro) {
        NullChecks.checkParameter(apiIntro, "apiIntro");
        this.service = apiIntro;
    }
}
