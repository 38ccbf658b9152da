/*
 * Holds a single VoiceApi reference, fixed once at construction.
 */
package app.core;

public final class ApiVoiceHolder {
    public final VoiceApi voiceApi;

    public ApiVoiceHolder(VoiceApi voiceApi) {
        cw0.w(voiceApi, "apiVoice");
        this.voiceApi = voiceApi;
    }
}
