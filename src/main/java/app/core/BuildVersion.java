/*
 * Static pass-throughs to media3's Util for the SDK level, the empty byte array, language-code
 * normalising, posting to a handler, building an audio format, finding a looper and chaining
 * futures. Each method hands its arguments on unchanged and returns Util's result, so handling of
 * null or odd input is Util's.
 */
package app.core;

/**
 * R8's merged helpers of media3's Util (androidx.media3.common.util.Util), handing on to it.
 */
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.util.Util;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class BuildVersion {
    /**
     * Both fields hold the same value, read from Util when this class is initialised.
     */
    public static final int SDK_INT = Util.SDK_INT;
    public static final int sdkInt = Util.SDK_INT;
    public static final byte[] DEFAULT_DATA = Util.EMPTY_BYTE_ARRAY;

    public static String normalize(String languageCode) {
        return Util.normalizeLanguageCode(languageCode);
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    public static android.media.AudioFormat buildFormat(int sampleRate, int channelConfig, int encoding) {
        return Util.getAudioFormat(sampleRate, channelConfig, encoding);
    }

    public static Looper getCurrentOrMainLooper() {
        return Util.getCurrentOrMainLooper();
    }

    public static <T, U> ListenableFuture<T> chainAsync(ListenableFuture<U> future, AsyncFunction<U, T> transform) {
        return Util.transformFutureAsync(future, transform);
    }
}
