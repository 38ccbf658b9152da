/*
 * Thin static wrappers around framework calls: casting to and testing for ThemedSpinnerAdapter,
 * setting a StaticLayout builder's text direction, listing audio devices and comparing objects
 * with nulls allowed.
 */
package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.ThemedSpinnerAdapter;

public abstract class CompatUtils {
    public static ThemedSpinnerAdapter asThemedSpinnerAdapter(Object obj) {
        // Throws ClassCastException for any other type; test with isThemedSpinnerAdapter first.
        return (ThemedSpinnerAdapter) obj;
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static boolean isThemedSpinnerAdapter(Object obj) {
        return obj instanceof ThemedSpinnerAdapter;
    }

    public static AudioDeviceInfo[] getAudioDevices(AudioManager audioManager) {
        // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are listed.
        return audioManager.getDevices(2);
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and a single null is unequal to anything else.
        return java.util.Objects.equals(a, b);
    }
}
