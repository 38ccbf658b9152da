package unnamed

import android.Manifest
import android.app.Application
import app.core.AsrClient
import app.core.Continuation2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import standin.StandInServer

/** Voice input: the app's recorder streams the microphone's PCM to the ASR hub and the transcript comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until BaseApp compiles
class AsrVoiceInputTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.startAndPointAppAtIt()
        }

        /** A microphone that hears a 440 Hz tone for [voiceBytes] bytes, then silence, at about real pace. */
        fun microphone(voiceBytes: Int) = object : ShadowAudioRecord.AudioRecordSource {
            var sent = 0
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 32L)
                for (i in 0 until size / 2) {
                    val t = (sent / 2 + i) / 16000.0
                    val sample = if (sent + 2 * i < voiceBytes) (12000 * Math.sin(2 * Math.PI * 440 * t)).toInt() else 0
                    data[offset + 2 * i] = sample.toByte()
                    data[offset + 2 * i + 1] = (sample shr 8).toByte()
                }
                sent += size
                return size
            }
        }

        /** Signs in on the server as a user would (OTP), giving the access token. */
        fun accessToken(): String {
            val http = OkHttpClient()
            fun post(path: String, body: String) = http.newCall(Request.Builder().url(server.baseUrl() + path)
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
            post("authenticate/sendotp", """{"phoneNumber":"09120000001"}""")
            val code = server.accounts.lastCodeSentTo("09120000001")
            val answer = post("authenticate/verifyotp", """{"phoneNumber":"09120000001","otp":"$code"}""")
            return JSONObject(answer).getJSONObject("tokenResult").getString("accessToken")
        }

        fun hub() = server.links(false).first { it["rel"] == "persianspeech" }["href"]!!
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @Test
    fun spokenQuestionComesBackAsTranscript() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(microphone(voiceBytes = 32000))
        val manager = AsrWebSocketManager(AsrClient(OkHttpClient.Builder()))
        val transcript = async { withTimeout(20_000) { manager.transcripts.first { "\"is_final\":true" in it.toString() } } }
        manager.connect(hub(), accessToken(), "fa")
        val recorder = AudioStreamRecorder(app, { chunk -> manager.sendAudioFrame(chunk as ByteArray) }, { })
        val recording = launch(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { recorder.startRecording(Continuation2.of(it)) }
        }
        // A second of voice, then the second of silence after which the hub ends the session.
        val heard = JSONObject(transcript.await().toString())
        recorder.stopRecording()
        recording.join()
        assertEquals("2.0 ثانیه صدا، 1 بخش گفتار", heard.getJSONObject("result").getString("transcript"))
        assertTrue(!recorder.isRecording && recorder.audioRecord == null)
    }

    @Test
    fun cancelledRecordingSendsNothing() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(microphone(voiceBytes = 64000))
        val manager = AsrWebSocketManager(AsrClient(OkHttpClient.Builder()))
        val transcript = async { withTimeoutOrNull(3_000) { manager.transcripts.first() } }
        manager.connect(hub(), accessToken(), "fa")
        val recorder = AudioStreamRecorder(app, { chunk -> manager.sendAudioFrame(chunk as ByteArray) }, { })
        // The user cancels: the socket is closed, and what the recorder still delivers goes nowhere.
        manager.disconnect()
        val recording = launch(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { recorder.startRecording(Continuation2.of(it)) }
        }
        val heard = transcript.await()
        recorder.stopRecording()
        recording.join()
        assertNull(heard)
    }
}
