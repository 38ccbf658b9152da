/*
 * Records 16 kHz mono 16-bit PCM from the microphone. startRecording refuses a second start and
 * refuses when RECORD_AUDIO is not granted. Otherwise it builds an AudioRecord with the platform
 * minimum buffer size, starts it, sets isRecording and runs AudioReadLoop on Dispatchers.IO.
 * stopRecording clears isRecording, stops and releases the recorder and drops the reference. Both
 * methods share isRecording and audioRecord.
 */
package unnamed;

import app.core.AppUtils;
import app.core.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Intrinsics;
import androidx.core.content.PermissionChecker;
import app.core.UnitValue;

import android.app.Application;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class AudioStreamRecorder {
  public final Context context;
  public final Function1 onAudioData;
  public final Function0 onStateChanged;
  /**
   * Volatile so that a write made on one thread is visible to code running on other threads.
   */
  public volatile boolean isRecording = false;
  public AudioRecord audioRecord;
  public final int bufferSize;
  public long startTimeMillis = 0L;
  private static final int SAMPLE_RATE = 16000;
  private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
  private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

  public AudioStreamRecorder(
      Application context,
      Function1 onAudioData,
      Function0 onStateChanged) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.onAudioData = onAudioData;
    this.onStateChanged = onStateChanged;
    this.bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
  }

  public final Object startRecording(Continuation2 wm) {
    UnitValue unitValue = UnitValue.INSTANCE;
    // A second call while recording only logs and returns Unit, leaving the running recorder
    // alone.
    if (this.isRecording) {
      io.sentry.android.core.r.t("AudioStreamRecorder", "Recording is already in progress.");
      return unitValue;
    } else if (PermissionChecker.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO")
            != 0) {
      throw new SecurityException("RECORD_AUDIO permission not granted.");
    } else {
      this.audioRecord =
          new AudioRecord(
              MediaRecorder.AudioSource.MIC,
              SAMPLE_RATE,
              CHANNEL_CONFIG,
              AUDIO_FORMAT,
              this.bufferSize);
      // State 1 is STATE_INITIALIZED. Otherwise the half-built recorder is released and the field
      // is nulled before throwing, so no native recorder is kept.
      if (this.audioRecord.getState() != 1) {
        AudioRecord audioRecord = this.audioRecord;
        if (audioRecord != null) {
          audioRecord.release();
        }
        this.audioRecord = null;
        throw new IllegalStateException("AudioRecord failed to initialize. The microphone may be in use by another app.");
      } else {
        this.startTimeMillis = System.currentTimeMillis();
        AudioRecord audioRecord2 = this.audioRecord;
        if (audioRecord2 != null) {
          audioRecord2.startRecording();
        }
        this.isRecording = true;
        // The caller gets COROUTINE_SUSPENDED when the IO-dispatched work suspends, and Unit
        // otherwise.
        Object result =
            AppUtils.withContextAndSuspend(wm, Dispatchers.IO, new AudioReadLoop(this, null));
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unitValue;
      }
    }
  }

  public final void stopRecording() {
    if (!this.isRecording) return;
    this.isRecording = false;
    AudioRecord audioRecord = this.audioRecord;
    if (audioRecord != null) {
      try {
        // Recording state 3 is RECORDSTATE_RECORDING, and stop is only attempted then; release
        // runs in either case.
        if (audioRecord.getRecordingState() == 3) {
          audioRecord.stop();
        }
        audioRecord.release();
      } catch (IllegalStateException e) {
        io.sentry.android.core.r.d("AudioStreamRecorder", "Failed to stop AudioRecord cleanly.", e);
      }
    }
    // Cleared even when stopping threw, so a later startRecording builds a fresh recorder.
    this.audioRecord = null;
  }
}
