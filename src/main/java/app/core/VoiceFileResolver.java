package app.core;

import com.ixnevia.zigap.di.NetworkModule_ProvidesUrlFactory;

/**
 * Where a voice's sample is heard: the server's sample of the voice (woman or man) at a speed, as
 * the settings' voice picker previews it. No voice picked, no sample.
 */
public final class VoiceFileResolver {
    private VoiceFileResolver() {
    }

    public static String resolve(String voice, float rate) {
        if (voice == null || voice.isEmpty()) {
            return null;
        }
        return NetworkModule_ProvidesUrlFactory.providesUrl(new NetworkModule()) + "voicesetting/sample/" + voice + "?speed=" + rate;
    }
}
