package unnamed

import android.media.AudioRecord
import app.core.AppJob
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The recorder sheet's microphone recording: the sheet opens [audioRecord] (44.1 kHz mono 16-bit
 * PCM) and starts [job], which copies it into [rawFile] (AudioFileWriter) while [isRecording];
 * stopping it writes the PCM out as the WAV file [wavFile].
 */
class AudioRecorder(@JvmField val kind: Int) {
    @JvmField var bufferSize = 0
    @JvmField var rawFile: File? = null
    @JvmField var wavFile: File? = null
    @JvmField var audioRecord: AudioRecord? = null
    @Volatile @JvmField var isRecording = false
    @JvmField var job: AppJob? = null

    /** Stops the microphone, waits for the writer, and gives the WAV file's path (null without a recording). */
    fun stopRecording(): String? {
        val record = audioRecord ?: return null
        isRecording = false
        job?.let { runBlocking { it.join() } }
        record.stop()
        record.release()
        audioRecord = null
        val raw = rawFile ?: return null
        val wav = wavFile ?: return null
        val pcm = if (raw.exists()) raw.readBytes() else ByteArray(0)
        RandomAccessFile(wav, "rw").use { out ->
            out.setLength(0)
            out.write(wavHeader(pcm.size, record.sampleRate))
            out.write(pcm)
        }
        return wav.absolutePath
    }

    /** A recording still running when its stop was asked for is finished (ActionRunnable case 12). */
    fun handlePending() {
        if (isRecording) stopRecording()
    }

    /** The countdown's name for [stopRecording]: the finished recording's path. */
    fun getOutputPath(): String? = stopRecording()

    private fun wavHeader(dataSize: Int, sampleRate: Int): ByteArray =
        ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(dataSize).array()
}
