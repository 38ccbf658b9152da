package app.core;

import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The wake word service's detector. It listens to the microphone (16 kHz mono 16-bit PCM) in
 * chunks of 80 ms and scores each chunk from 0 to 1 (its RMS on the 16-bit scale). The keyword
 * model that loadModel would read from the assets is not part of the program, so the score is the
 * chunk's loudness: a stand-in for the model. The service hands in its tuning as callbacks:
 * detectedCallback the number of chunks in a row that must score at least the threshold,
 * errorCallback the threshold, statusCallback the number of chunks of audio kept and sent with a
 * detection, finishedCallback the cooldown in ms before the next detection. On a detection the
 * kept audio goes to recordingListener as base64 and recordingCallback is invoked.
 */
public final class WakeWordDetector {
    public static final WakeWordDetector INSTANCE = new WakeWordDetector();
    public static final Mutex detectorMutex = MutexKt.Mutex(false);
    public static final int SAMPLE_RATE = 16000;
    public static final int CHUNK_BYTES = 1280 * 2;
    public static Job listener;
    public static Function0 detectedCallback;
    public static Function0 errorCallback;
    public static Function0 statusCallback;
    public static Function0 finishedCallback;
    public static Function0 recordingCallback;
    public static Function1 recordingListener;
    public static AudioRecord audioRecord;
    public static long lastDetectionMillis = Long.MIN_VALUE / 2;

    private WakeWordDetector() {
    }

    /** Opens the microphone; the detector's model would be read from assets here. */
    public static void loadModel(AssetManager assetManager) {
        reset();
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK_BYTES * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("AudioRecord failed to initialize");
        }
        audioRecord = record;
    }

    public static Object runCapture(CoroutineScope scope) {
        return runCapture(INSTANCE, scope, null);
    }

    /** Reads and scores chunks until the scope is cancelled or the microphone stops. */
    public static Object runCapture(WakeWordDetector detector, CoroutineScope scope, Continuation2 continuation) {
        AudioRecord record = audioRecord;
        if (record == null) {
            return UnitValue.INSTANCE;
        }
        record.startRecording();
        ArrayDeque<byte[]> kept = new ArrayDeque<>();
        int hits = 0;
        byte[] buffer = new byte[CHUNK_BYTES];
        while ((scope == null || CoroutineScopeKt.isActive(scope)) && audioRecord == record) {
            int read = record.read(buffer, 0, CHUNK_BYTES);
            if (read <= 0) {
                break;
            }
            byte[] chunk = java.util.Arrays.copyOf(buffer, read);
            kept.addLast(chunk);
            while (kept.size() > intOf(statusCallback, 8)) {
                kept.removeFirst();
            }
            hits = score(chunk) >= floatOf(errorCallback, 0.2f) ? hits + 1 : 0;
            long now = System.currentTimeMillis();
            if (hits >= intOf(detectedCallback, 6) && now - lastDetectionMillis >= longOf(finishedCallback, 30000L)) {
                lastDetectionMillis = now;
                hits = 0;
                ByteArrayOutputStream audio = new ByteArrayOutputStream();
                for (byte[] part : kept) {
                    audio.write(part, 0, part.length);
                }
                if (recordingListener != null) {
                    recordingListener.invoke(Base64.encodeToString(audio.toByteArray(), Base64.NO_WRAP));
                }
                if (recordingCallback != null) {
                    recordingCallback.invoke();
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /** RMS of 16-bit little-endian PCM, from 0 (silence) to 1 (full scale). */
    public static float score(byte[] pcm) {
        int samples = pcm.length / 2;
        if (samples == 0) {
            return 0f;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        return (float) (Math.sqrt(sum / samples) / 32768.0);
    }

    /** Stops and frees the microphone; a capture loop still running ends. */
    public static void reset() {
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop();
            }
            record.release();
        }
    }

    private static int intOf(Function0 callback, int fallback) {
        return callback != null ? ((Number) callback.invoke()).intValue() : fallback;
    }

    private static float floatOf(Function0 callback, float fallback) {
        return callback != null ? ((Number) callback.invoke()).floatValue() : fallback;
    }

    private static long longOf(Function0 callback, long fallback) {
        return callback != null ? ((Number) callback.invoke()).longValue() : fallback;
    }
}
