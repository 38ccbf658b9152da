/*
 * Holds the ApiVoiceCloning service it is given in service, after passing it to
 * NullChecks.checkParameter.
 */
package app.core;

public final class ApiVoiceCloningImpl {
    public final ApiVoiceCloning service;

    public ApiVoiceCloningImpl(ApiVoiceCloning apiVoiceCloning) {
        NullChecks.checkParameter(apiVoiceCloning, "apiVoiceCloning");
        this.service = apiVoiceCloning;
    }
}
