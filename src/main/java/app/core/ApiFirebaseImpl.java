/*
 * Holds the VoiceService, passed to NullChecks.checkParameter before it is stored in service.
 */
package app.core;

public final class ApiFirebaseImpl {
    public final VoiceService service;

    public ApiFirebaseImpl(VoiceService voiceService) {
        NullChecks.checkParameter(voiceService, "voiceService");
        this.service = voiceService;
    }
}
