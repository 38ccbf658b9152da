/*
 * Coroutine body that copies raw audio from the recorder's AudioRecord into its rawFile, one
 * bufferSize chunk at a time, for as long as isRecording stays true, then closes the stream. It
 * takes nothing from the scope it runs in, so stopping depends entirely on isRecording being
 * cleared.
 */
package unnamed;

import app.core.Continuation2;
import app.core.CoroutineScope2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.AppUtils;
import app.core.ResultKt;
import app.core.SuspendFunction2;
import app.core.SuspendLambda;
import kotlin.Unit;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;

public final class AudioFileWriter extends SuspendLambda implements SuspendFunction2 {
    public final AudioRecorder this$0;

    public AudioFileWriter(AudioRecorder recorder, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = recorder;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        return new AudioFileWriter(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AudioFileWriter) create((Continuation2) continuation, (CoroutineScope2) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AudioRecorder recorder = this.this$0;
        int bufferSize = recorder.bufferSize;
        // One buffer is reused for every read; each pass writes only the first read bytes of it.
        byte[] buffer = new byte[bufferSize];
        FileOutputStream outputStream = null;
        try {
            try {
                File file = (File) recorder.rawFile;
                outputStream = io.sentry.config.a_2.H(new FileOutputStream(file), file);
                while (recorder.isRecording) {
                    AudioRecord audioRecord = (AudioRecord) recorder.audioRecord;
                    // A missing AudioRecord counts as a zero-byte read, so the loop keeps checking
                    // isRecording without writing; AudioRecord.read returns negative error codes,
                    // which the next test also skips.
                    int read = audioRecord != null ? audioRecord.read(buffer, 0, bufferSize) : 0;
                    if (read > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
                // An Exception ends the copy early but is not rethrown; control falls through to
                // the normal close below.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // Only throwables that are not Exceptions reach here; the stream is closed with them
            // attached and they are rethrown.
            AppUtils.closeFinally(outputStream, throwable);
            throw throwable;
        }
        AppUtils.closeFinally(outputStream, null);
        return Unit.INSTANCE;
    }
}
