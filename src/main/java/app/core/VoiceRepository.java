package app.core;

/**
 * The voice-cloning repository: the view models and flows reach the cloning API through it (upload,
 * validate, retrieve, update, the server check). Callers read the one data source under three names.
 */
public final class VoiceRepository {
    public final ApiVoiceCloningImpl api;
    public final ApiVoiceCloningImpl dataSource;
    public final ApiVoiceCloningImpl remoteSource;

    public VoiceRepository(ApiVoiceCloningImpl api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        this.dataSource = api;
        this.remoteSource = api;
    }
}
