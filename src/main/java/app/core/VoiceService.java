package app.core;

public interface VoiceService {
    /**
     * Suspending call; the caller supplies authorization and body on each request.
     */
    @sa1
    Object fetchVoice(@h22 String authorization, @Wp String body, WM<? super cu1<Object>> continuation);
}
