package app.core

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

/** The recorder sheet, opened from the cloning home's start: five seconds of the microphone become a checked sample. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecorderSheetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    /** A microphone that hears a 440 Hz tone at 44.1 kHz, at about real pace; sent counts the bytes it gave. */
    object Tone : ShadowAudioRecord.AudioRecordSource {
        var sent = 0
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            Thread.sleep(size / 88L)
            for (i in 0 until size / 2) {
                val sample = (12000 * Math.sin(2 * Math.PI * 440 * (sent / 2 + i) / 44100.0)).toInt()
                data[offset + 2 * i] = sample.toByte()
                data[offset + 2 * i + 1] = (sample shr 8).toByte()
            }
            sent += size
            return size
        }
    }

    @Before
    fun signedInWithTheMicrophoneAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putBoolean("IS_LOGIN", true)
        ShadowAudioRecord.setSource(Tone)
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    /** The drawer's made voices, their "new voice", then the home's start: the sheet in the voice graph's host. */
    private fun openSheet(): Pair<NavHostFragment, VoiceRecorderSheet> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.btnVoiceCloning.performClick() // the drawer's entry
        MediaServer.await { (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceHistoryFragment)?.view != null }
        val history = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as VoiceHistoryFragment
        history.binding.btnNewVoice.performClick()
        var host: NavHostFragment? = null
        MediaServer.await {
            host = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? NavHostFragment
            host?.childFragmentManager?.findFragmentById(R.id.container_fragment)?.view != null
        }
        host!!.childFragmentManager.findFragmentById(R.id.container_fragment)!!.requireView().findViewById<View>(R.id.btn_start).performClick()
        var sheet: VoiceRecorderSheet? = null
        MediaServer.await {
            sheet = host!!.childFragmentManager.fragments.filterIsInstance<VoiceRecorderSheet>().firstOrNull()
            sheet?.binding != null
        }
        return host!! to sheet!!
    }

    /** Records: a second and a half of sound reaches the recorder, then the five seconds run out. */
    private fun record(sheet: VoiceRecorderSheet) {
        Tone.sent = 0
        sheet.binding.btnRecordAction.performClick()
        assertTrue(sheet.isRecording)
        // Real time passes with the main looper's clock held, so the countdown waits for the sound.
        val deadline = System.currentTimeMillis() + 10_000
        while (Tone.sent <= 132300 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    /** The checked sample opens the text screen; its send makes the voice, whose result screen reads it back; back returns, and "another voice" goes home. */
    @Test
    fun recordedSampleIsCheckedAndTheTextMakesTheVoice() {
        val (host, sheet) = openSheet()
        val main = host.requireActivity()
        record(sheet)
        assertEquals(View.VISIBLE, sheet.binding.layoutSuccessState.visibility)
        assertTrue(sheet.voiceFile!!.length() > 132300)

        sheet.binding.etVoiceName.setText("صدای من")
        assertTrue(sheet.binding.btnContinue.isEnabled)
        sheet.binding.btnContinue.performClick()
        MediaServer.await { (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceTextInputFragment)?.view != null }
        val text = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as VoiceTextInputFragment
        assertEquals("صدای من", text.requireArguments().getString("VOICE_NAME"))
        assertTrue(text.requireArguments().getInt("VOICE_ID") > 0)
        assertNull(host.childFragmentManager.fragments.filterIsInstance<VoiceRecorderSheet>().firstOrNull())

        if (AppGlobals.sampleCount == null) AppGlobals.sampleCount = 498
        val said = "سلام، این صدای ساخته شده من است."
        text.binding.etTextContent.setText(said)
        // The page scrolls to the cursor 100 ms after the text changes (FieldTextWatcher 13), reading the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(text.binding.btnCreateVoice.isEnabled)
        text.binding.btnCreateVoice.performClick()
        var result: VoiceResultFragment? = null
        MediaServer.await {
            result = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceResultFragment
            result?.view != null
        }
        val traceId = result!!.requireArguments().getLong("TRACE_ID")
        assertTrue(traceId > 0)
        // The making animation runs two seconds, then the voice read back by its TRACE_ID shows under the typed name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        MediaServer.await { result!!.requireView().findViewById<TextView>(R.id.tv_voice_name).text.toString() == "صدای من" }
        assertEquals("صدای من", result!!.requireView().findViewById<TextView>(R.id.tv_voice_name).text.toString())

        main.onBackPressedDispatcher.onBackPressed()
        MediaServer.await { main.supportFragmentManager.findFragmentById(R.id.container_fragment) === text && text.view != null }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fragment) === text)

        // Sent again, the result's "another voice" goes back to the cloning home that "new voice" opened.
        text.binding.btnCreateVoice.performClick()
        MediaServer.await { (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceResultFragment)?.view != null }
        main.supportFragmentManager.findFragmentById(R.id.container_fragment)!!.requireView().findViewById<View>(R.id.btn_restart).performClick()
        MediaServer.await { main.supportFragmentManager.findFragmentById(R.id.container_fragment) === host && host.view != null }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fragment) === host)
    }

    @Test
    fun discardedRecordingSendsNothing() {
        val (_, sheet) = openSheet()
        record(sheet)
        val recorded = sheet.voiceFile!!
        sheet.binding.btnDeleteRecord.performClick()
        assertNull(sheet.voiceFile)
        assertTrue(!recorded.exists())
        assertEquals(View.VISIBLE, sheet.binding.layoutRecordingState.visibility)
        sheet.binding.btnContinue.performClick()
        MediaServer.await { false }
        assertTrue((sheet.playerViewModel.value as VoiceViewModel).speakingState.value is ContactIdle)
    }
}
