package app.core;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The recording service that Hilt provides as a singleton (VoiceRecordingService_Factory); nothing
 * in the app injects it or calls a member of it, so it holds none.
 */
@Singleton
public final class VoiceRecordingService {
    @Inject
    public VoiceRecordingService() {
    }
}
