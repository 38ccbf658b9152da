/*
 * Tests that MainViewModel records from the microphone, streams the audio to the ASR hub and
 * publishes the transcript, under Robolectric against MediaServer. microphone builds a shadowed
 * AudioRecord source that plays a 440 Hz tone for a set number of bytes and then silence, at about
 * real time; VoiceSettingsTest uses it as well. Each test first grants the record permission,
 * stores a token and puts the hub's link into AppGlobals.settingsCache, then builds MainViewModel
 * directly with repositories over MediaServer's APIs. The tests then check the transcript,
 * finished and listening flows after a full session and after a cancelled one.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.core.*
import com.google.gson.Gson
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.main.MainViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** Voice input: MainViewModel streams the microphone's 16 kHz PCM to the ASR hub and publishes the transcript. */
@RunWith(RobolectricTestRunner::class)
class AsrVoiceInputTest {
    /**
     * Started once before any test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()

        /** A microphone that hears a 440 Hz tone for [voiceBytes] bytes, then silence, at about real pace. */
        fun microphone(voiceBytes: Int) = object : ShadowAudioRecord.AudioRecordSource {
            // Bytes handed out so far across all reads, so the tone keeps its phase from one read
            // to the next and the switch to silence follows the total.
            var sent = 0
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // At 16 kHz, 16-bit mono is 32 bytes per millisecond, so sleeping size / 32 ms
                // keeps reads at about real time; 3,200 bytes sleep 100 ms.
                Thread.sleep(size / 32L)
                for (i in 0 until size / 2) {
                    // The sample's time in seconds is its index from the start, sent / 2 + i, over
                    // 16,000 samples per second.
                    val t = (sent / 2 + i) / 16000.0
                    // Amplitude 12,000 stays within a signed 16-bit range; once the byte position
                    // reaches voiceBytes the samples are zero.
                    val sample = if (sent + 2 * i < voiceBytes) (12000 * Math.sin(2 * Math.PI * 440 * t)).toInt() else 0
                    // Each sample is written little-endian: the low byte first, then the high
                    // byte.
                    data[offset + 2 * i] = sample.toByte()
                    data[offset + 2 * i + 1] = (sample shr 8).toByte()
                }
                sent += size
                return size
            }
        }
    }

    /** MainViewModel as ViewModelFactory builds it, on the stand-in server. */
    private fun mainViewModel(): MainViewModel {
        val app = RuntimeEnvironment.getApplication()
        fun <T> api(service: Class<T>) = MediaServer.api(service)
        // Arguments are passed in MainViewModel's constructor order, and each API comes from
        // MediaServer.api so every call goes to MediaServer.
        return MainViewModel(app, SuggestionRepository(ApiSuggestionImpl(api(ApiSuggestion::class.java))),
            ProfileRepository(ApiProfileHolder(api(ApiProfile::class.java))), FeedbackRepository(ApiFeedbackImpl(api(ApiFeedback::class.java))),
            DeleteHistoryRepository(ApiDeleteHistoryImpl(api(ApiDeleteHistory::class.java))), ShareRepository(ApiShareImpl(api(ApiShare::class.java))),
            FirebaseRepository(ApiFirebaseImpl(api(VoiceService::class.java))), ContactRepository(ApiContactImpl(api(ApiContact::class.java))),
            TicketRepository(ApiTicketImpl(api(ApiTicket::class.java))), ProductRepository(ApiProductImpl(api(ApiProduct::class.java))),
            PodcastPauseTimeRepository(ApiMusicImpl(api(ApiMusic::class.java)), FileManager(app)), OrderRepository(ApiOrderImpl(api(PaymentApi::class.java))),
            NetworkChecker(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, NetworkRequest.Builder().build()),
            AsrClient(OkHttpClient.Builder()), AdvertisementHolder(AdvertisementApi(api(AdvertisementService::class.java))),
            SavedMusicRepository(ApiSavedMusicImpl(api(ApiSavedMusic::class.java))), SessionsRepository(ApiSessionsImpl(api(ApiSessions::class.java))),
            ApplicationRepository(ApplicationApi(api(ApplicationService::class.java))), PaymentRepository(ApiPaymentImpl(api(ApiPayment::class.java))),
            SseClient(OkHttpClient(), Gson()))
    }

    @Before
    fun signedInWithTheMicrophoneAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppPreferences.putString("TOKEN", MediaServer.token)
        // The hub address is the href of the server's persianspeech link, cached under the same
        // key in AppGlobals.settingsCache.
        val hub = MediaServer.server.links(false).first { it["rel"] == "persianspeech" }["href"]
        AppGlobals.settingsCache["persianspeech"] = Link("persianspeech", hub)
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @Test
    fun spokenQuestionComesBackAsTheFinishedTranscript() {
        // One second of tone, so the session sees one speech segment before the silence.
        ShadowAudioRecord.setSource(microphone(voiceBytes = 32000))
        val viewModel = mainViewModel()
        viewModel.startCustomAsr()
        // A second of voice, then the second of silence after which the hub ends the session.
        MediaServer.await { viewModel.isAsrFinished().value }
        assertEquals("2.0 ثانیه صدا، 1 بخش گفتار", viewModel.getAsrResult().value)
        assertFalse(viewModel.isAsrListening().value)
    }

    @Test
    fun cancelledRecordingSendsNothing() {
        ShadowAudioRecord.setSource(microphone(voiceBytes = 64000))
        val viewModel = mainViewModel()
        viewModel.startCustomAsr()
        // Disconnects at once after the start, before any audio has been sent.
        viewModel.disconnectAsr()
        // The condition never holds, so this wait only lets time pass before the results are
        // checked.
        MediaServer.await { false }
        // A cancelled session must leave the result empty and never report itself finished.
        assertEquals("", viewModel.getAsrResult().value)
        assertFalse(viewModel.isAsrFinished().value)
    }
}
