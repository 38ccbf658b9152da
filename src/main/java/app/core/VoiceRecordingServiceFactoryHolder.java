/*
 * Holds a single VoiceRecordingService_Factory, created when this class loads, which every caller
 * shares.
 */
package app.core;

import com.ixnevia.zigap.service.VoiceRecordingService_Factory;

/** The one shared VoiceRecordingService_Factory (Dagger's InstanceHolder). */
public final class VoiceRecordingServiceFactoryHolder {
    public static final VoiceRecordingService_Factory INSTANCE = new VoiceRecordingService_Factory();

    private VoiceRecordingServiceFactoryHolder() {
    }
}
