package app.core;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImplApi21;

/** The audio attributes that AudioAttributesWrapper (a copy of AudioAttributesCompat) holds: androidx.media's API 21 implementation. */
public class AudioAttributesHolder extends AudioAttributesImplApi21 {
    public AudioAttributesHolder(AudioAttributes audioAttributes) {
        mAudioAttributes = audioAttributes;
        mLegacyStreamType = -1;
    }
}
