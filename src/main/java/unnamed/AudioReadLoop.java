/*
 * Coroutine body that reads 16-bit PCM from the recorder while it is recording and the coroutine
 * is active, hands each chunk to onAudioData, and stops the recording after a stretch of quiet.
 * Each chunk's peak absolute sample decides whether it holds speech. A peak above 2500 moves
 * startTimeMillis to now. A quiet chunk more than 3000 ms after startTimeMillis calls
 * onStateChanged and then stopRecording.
 */
package unnamed;

import app.core.ChecksKt;
import core.Continuation;
import core.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import core.ResultKt;
import app.core.SuspendFunction2;
import core.SuspendLambda;
import kotlin.Unit;

import android.media.AudioRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class AudioReadLoop extends SuspendLambda implements SuspendFunction2 {
    public Object L$0;
    public final AudioStreamRecorder this$0;

    public AudioReadLoop(AudioStreamRecorder recorder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = recorder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        AudioReadLoop audioReadLoop = new AudioReadLoop(this.this$0, continuation);
        // The scope is kept so the loop can check whether its coroutine is still active.
        audioReadLoop.L$0 = value;
        return audioReadLoop;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AudioReadLoop) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int read;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        AudioStreamRecorder recorder = this.this$0;
        int bufferSize = recorder.bufferSize;
        byte[] buffer = new byte[bufferSize];
        // Both conditions are read on every pass, so either clearing isRecording or cancelling the
        // scope ends the loop after the current chunk.
        while (recorder.isRecording && ChecksKt.isActive(coroutineScope.getCoroutineContext())) {
            AudioRecord audioRecord = recorder.audioRecord;
            if (audioRecord != null) {
                read = audioRecord.read(buffer, 0, bufferSize);
            } else {
                read = 0;
            }
            if (read > 0) {
                // The shared buffer is overwritten by the next read, so the callback gets its own
                // array sized to the bytes read.
                byte[] chunk = Arrays.copyOf(buffer, read);
                recorder.onAudioData.invoke(chunk);
                // Peak amplitude of the 16-bit little-endian PCM samples
                int sampleCount = read / 2;
                short[] samples = new short[sampleCount];
                ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                int peak = 0;
                for (int index = 0; index < sampleCount; index++) {
                    // Math.abs works on the int-widened sample, so -32768 gives 32768 without
                    // overflow; an odd trailing byte is left out, e.g. 641 bytes give 320 samples.
                    int amplitude = Math.abs(samples[index]);
                    if (amplitude > peak) {
                        peak = amplitude;
                    }
                }
                boolean isSpeech = peak > 2500;
                if (!isSpeech) {
                    // E.g. a last loud chunk at 10000 ms and a quiet one at 13001 ms give 3001,
                    // which is over 3000, so recording stops; only loud chunks move
                    // startTimeMillis.
                    if (System.currentTimeMillis() - recorder.startTimeMillis > 3000L) {
                        recorder.onStateChanged.invoke();
                        recorder.stopRecording();
                    }
                } else {
                    recorder.startTimeMillis = System.currentTimeMillis();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
