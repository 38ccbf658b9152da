package app.core;

import android.media.AudioAttributes;

/** AudioAttributesHolder from API 26, where the platform's attributes give their own volume stream (as androidx.media's AudioAttributesImplApi26). */
public class AudioAttributesHolderApi26 extends AudioAttributesHolder {
    public AudioAttributesHolderApi26(AudioAttributes audioAttributes) {
        super(audioAttributes);
    }

    @Override
    public int getVolumeControlStream() {
        return mAudioAttributes.getVolumeControlStream();
    }
}
