/*
 * The wake-word detector is tested on a simulated microphone. microphone() feeds the shadowed
 * AudioRecord a fixed number of chunks of a 440 Hz tone, then returns 0 to end input. listen()
 * installs callbacks that record each event in fired and starts the detector through
 * AssetLoadLambda, as the service does. It then joins the detector's listener job until the
 * microphone runs dry. Before each test, lastDetectionMillis is set far back so no cooldown from
 * an earlier test applies. One test posts loud and silent PCM straight to the server's addWakeWord
 * endpoint.
 */
package app.core

import android.app.Application
import android.util.Base64
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.wakeword.WakeWordResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/** A microphone that gives [chunks] chunks of a tone of the given amplitude, then stops. */
fun microphone(amplitude: Int, chunks: Int) = object : ShadowAudioRecord.AudioRecordSource {
    // Counts reads: after chunks reads that each fill the buffer, the next read returns 0. With
    // chunks = 40 that is 40 full reads.
    var given = 0
    override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
        // The post-increment compares the old count, so reads 0 to chunks-1 return data.
        if (given++ >= chunks) return 0
        // Each sample is written low byte then high byte, the little-endian 16-bit PCM order. The
        // phase restarts at 0 on every read.
        for (i in 0 until size / 2) {
            val sample = (amplitude * Math.sin(2 * Math.PI * 440 * i / 16000.0)).toInt()
            data[offset + 2 * i] = sample.toByte()
            data[offset + 2 * i + 1] = (sample shr 8).toByte()
        }
        return size
    }
}

/** The wake word: the detector that the wake word service starts listens to the microphone and fires on the word. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until BaseApp compiles
class WakeWordDetectorTest {
    private val fired = mutableListOf<String>()

    /** Starts the detector as the wake word service does (AssetLoadLambda) and waits until its microphone runs dry. */
    private fun listen() = runBlocking {
        // Both callbacks append to fired, so the tests can check the order: the audio first, then
        // "opened".
        WakeWordDetector.recordingCallback = { fired += "opened"; Unit }
        WakeWordDetector.recordingListener = { audio: Any? -> fired += audio as String; Unit }
        val scope = StateFlowFactory.create(Dispatchers.IO)
        AssetLoadLambda(scope, RuntimeEnvironment.getApplication().assets)
        WakeWordDetector.listener!!.join()
    }

    @Before
    fun noEarlierDetection() {
        // Half of Long.MIN_VALUE puts the last detection far in the past while keeping a
        // difference such as now minus it within Long's range.
        WakeWordDetector.lastDetectionMillis = Long.MIN_VALUE / 2
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @Test
    fun spokenWakeWordFiresOnceWithItsAudio() {
        ShadowAudioRecord.setSource(microphone(amplitude = 16000, chunks = 40))
        listen()
        // One detection in 40 loud chunks (the cooldown holds the rest), sent with the 6 chunks that held it.
        assertEquals(2, fired.size)
        // The Base64 audio decodes to six chunks' worth of bytes, the window that held the
        // detection.
        assertEquals(6 * WakeWordDetector.CHUNK_BYTES, Base64.decode(fired[0], Base64.NO_WRAP).size)
        assertEquals("opened", fired[1])
        // When the detector finishes, its AudioRecord reference is cleared.
        assertEquals(null, WakeWordDetector.audioRecord)
    }

    @Test
    fun heardWakeWordIsSentToAddWakeWordAndSilenceIsNotKept() = runBlocking {
        MediaServer.start()
        val link = MediaServer.server.links(false).first { it["rel"] == "addWakeWord" }
        // The server's addWakeWord link is cached under that name, the name the wake-word request
        // is given here.
        AppGlobals.settingsCache["addWakeWord"] = Link("addWakeWord", link["href"])
        val repository = SearchApi(ApiVoiceHolder(MediaServer.api(VoiceApi::class.java)))
        // Builds 2 × CHUNK_BYTES bytes, one sample for every byte pair (index / 2). Even bytes
        // hold the low half and odd bytes the high half, encoded as one Base64 line.
        fun pcm(amplitude: Int) = Base64.encodeToString(ByteArray(2 * WakeWordDetector.CHUNK_BYTES) {
            val sample = (amplitude * Math.sin(2 * Math.PI * 440 * (it / 2) / 16000.0)).toInt()
            (if (it % 2 == 0) sample else sample shr 8).toByte()
        }, Base64.NO_WRAP)
        val answers = mutableListOf<Any?>()
        repository.wakeWordRequest(pcm(16000)) { answers += it }
        repository.wakeWordRequest(pcm(0)) { answers += it }
        // Destructuring needs exactly two answers, in the order sent: the loud one, then the
        // silent one.
        val (heard, silence) = answers.map { ((it as SuccessState<*>).data as WakeWordResponse).value }
        assertEquals(listOf(true, false), listOf(heard, silence))
        // Only the heard sample is stored; the silent one is answered false and not kept.
        assertEquals(1, MediaServer.server.voiceClones.wakeWordSamples.values.single().size)
    }

    @Test
    fun speechBelowThresholdNeverFires() {
        // Amplitude 6000, lower than 16000, never triggers the detector, so neither callback adds
        // to fired.
        ShadowAudioRecord.setSource(microphone(amplitude = 6000, chunks = 40))
        listen()
        assertEquals(emptyList<String>(), fired)
    }
}
