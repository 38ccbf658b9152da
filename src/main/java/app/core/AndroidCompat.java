/*
 * Thin static wrappers over Android platform calls: keystore key-builder setup, colors read from
 * app resources, AudioTrack writes and output routing, PlaybackParams creation and the
 * NotificationManager lookup. The class is abstract and holds only static methods, so callers use
 * it without an instance.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.security.keystore.KeyGenParameterSpec;

import com.ixnevia.zigap.R;

import java.nio.ByteBuffer;

public abstract class AndroidCompat {

    /**
     * Returns the same builder so calls can be chained, for example newBiometricKeyBuilder(), then
     * withKeySize2048, then this method.
     */
    public static KeyGenParameterSpec.Builder requireUserAuthentication(KeyGenParameterSpec.Builder builder) {
        return builder.setUserAuthenticationRequired(true);
    }

    public static int getBackgroundAlphaColor(Context context) {
        return context.getColor(R.color.re_design_background_alpha);
    }

    public static int getBackgroundColor(Context context) {
        return context.getColor(R.color.re_design_background);
    }

    /**
     * Passes the AudioTrack.write result straight back: a byte count, or a negative error code
     * from the platform.
     */
    public static int writeAudio(AudioTrack audioTrack, ByteBuffer buffer, int length, long timestamp) {
        return audioTrack.write(buffer, length, 1, timestamp);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static KeyGenParameterSpec.Builder newBiometricKeyBuilder() {
        return new KeyGenParameterSpec.Builder("ZigapBiometricKey", 12);
    }

    public static KeyGenParameterSpec.Builder withKeySize2048(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(2048);
    }

    /**
     * Typed as Object, so callers must cast the result to NotificationManager.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void setPreferredOutput(AudioTrack audioTrack, AudioDeviceInfo device) {
        audioTrack.setPreferredDevice(device);
    }

    public static int getWhiteColor(Context context) {
        return context.getColor(R.color.white);
    }

    public static PlaybackParams setFallbackMode(PlaybackParams params) {
        return params.setAudioFallbackMode(2);
    }
}
