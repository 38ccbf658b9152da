/*
 * Tests for how the server's voice settings reach the voice text screen, under Robolectric against
 * MediaServer. Each test writes settings into the server's setting map, builds MainActivity so it
 * loads them into AppGlobals.setting, then puts VoiceTextInputFragment in the main container with
 * the arguments the recorder sheet would pass. The ASR type picks how the mic dictates: through
 * the platform SpeechRecognizer or through the speech hub fed by a shadowed AudioRecord. The
 * @After methods clear the server settings, the cached globals and the audio source, so a test
 * never sees another's settings.
 */
package com.ixnevia.zigap.ui.voice.record

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.MediaServer
import app.core.SuccessState
import app.core.VoiceCloneTest
import app.core.VoiceCloneUpload
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.ui.voice.ItemCartDialogFragment
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.setting.AsrType
import com.ixnevia.zigap.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowSpeechRecognizer
import unnamed.AsrVoiceInputTest

/**
 * The server's voice settings (asrConfig, the cloning text's length, a voice's energy), saved as the
 * main screen loads the app's settings, used by the voice text screen: its mic dictates through the
 * recognizer that the ASR type names, and a voice the user has too little energy for offers the cart.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceSettingsTest {
    /**
     * Started once before any test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A recognition service is registered with the package manager so the platform reports speech
     * recognition as available; without it, the GOOGLE path has no recognizer to start.
     */
    @Before
    fun signedInOnADeviceWithSpeechRecognition() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putBoolean("IS_LOGIN", true)
        val recognizer = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), recognizer)
    }

    @After
    fun clearSettings() {
        // The server map and the cached AppGlobals values are both reset, otherwise the next test
        // could pass the wait on AppGlobals.setting with the previous test's values.
        MediaServer.server.setting.clear()
        AppGlobals.setting = null
        AppGlobals.sampleCount = null
        ShadowAudioRecord.clearSource()
    }

    /** The server names the ASR type; the main screen loads the settings; the text screen opens as the recorder sheet opens it. */
    private fun textScreen(asrType: Int, sample: java.io.File? = null, sampleId: Int = 1): VoiceTextInputFragment {
        // Settings are placed on the server before MainActivity is built, because the main screen
        // loads them as it starts.
        MediaServer.server.setting["asrConfig"] = mapOf("isActive" to true, "asrType" to asrType)
        MediaServer.server.setting["voiceCloningMaxCharacters"] = 300
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the ASR type just set has been loaded into AppGlobals, which is the sign the
        // whole settings response has been read.
        MediaServer.await { AppGlobals.setting?.asrConfig?.asrType == asrType }
        val text = VoiceTextInputFragment().apply {
            // sample may be null, in which case VOICE_FILE_PATH is stored as null.
            arguments = Bundle().apply { putString("VOICE_FILE_PATH", sample?.path); putString("VOICE_NAME", "صدای من"); putInt("VOICE_ID", sampleId) }
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, text).commit()
        MediaServer.await { text.view != null }
        return text
    }

    /** A short tap on the mic (down, then up before the long press). */
    private fun tapMic(text: VoiceTextInputFragment) {
        val mic = text.binding.btnSpeechToText
        // Down at time 0 and up at 10 ms, well inside the long-press timeout, so the mic sees a
        // tap rather than a hold.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun googleTypeDictatesThroughThePlatformRecognizer() {
        val text = textScreen(AsrType.GOOGLE.value)
        assertEquals(View.VISIBLE, text.binding.btnSpeechToText.visibility)
        // The server's 300 characters, less the two the app keeps.
        assertTrue(text.binding.tvCharCount.text.toString(), text.binding.tvCharCount.text.contains("298"))
        tapMic(text)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer intent must ask for Persian as spoken in Iran.
        assertEquals("fa-IR", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Delivers a result as the platform would; the screen is expected to put it in the text
        // field and stop listening.
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("سلام دنیا")) })
        assertEquals("سلام دنیا", text.binding.etTextContent.text.toString())
        assertFalse(text.mainViewModel.isAsrListening().value)
    }

    @Test
    fun customTypeDictatesThroughTheSpeechHub() {
        // 32,000 bytes of tone is one second of 16 kHz 16-bit mono voice, followed by silence.
        ShadowAudioRecord.setSource(AsrVoiceInputTest.microphone(voiceBytes = 32000))
        val text = textScreen(AsrType.CUSTOM.value)
        tapMic(text)
        // The same transcript the hub returns in AsrVoiceInputTest for one second of voice.
        val heard = "2.0 ثانیه صدا، 1 بخش گفتار"
        MediaServer.await { text.binding.etTextContent.text.toString() == heard }
        assertEquals(heard, text.binding.etTextContent.text.toString())
        // The platform recognizer never received an intent, so the CUSTOM type bypassed it.
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent)
    }

    @Test
    fun aVoiceTheUserHasTooLittleEnergyForOffersTheCart() {
        MediaServer.server.setting["voiceCloningEnergy"] = 50 // the user has 20
        val recording = VoiceCloneTest.recording(1.5)
        // The recording is uploaded first so the text screen gets a real sample id as VOICE_ID.
        val sample = runBlocking { VoiceCloneUpload(recording.path, VoiceCloneTest.repository())().toList().single().getOrThrow() }
        val text = textScreen(AsrType.CUSTOM.value, recording, sample.toInt())
        // The energy line must show the server's cost of 50.
        assertTrue(text.binding.tvEnergyText.text.toString(), text.binding.tvEnergyText.text.contains("50"))
        // The main screen's profile holds the plan links that the cart opens with.
        MediaServer.await { (text.mainViewModel.remainingEnergyStateFlow.value as? SuccessState<*>)?.data is Profile }
        text.binding.etTextContent.setText("سلام، این صدای ساخته شده من است.")
        text.binding.btnCreateVoice.performClick()
        var cart: ItemCartDialogFragment? = null
        // The cart is looked up by its tag and waited on until its view exists, since its binding
        // is read below.
        MediaServer.await {
            cart = text.parentFragmentManager.findFragmentByTag("ItemCartDialog") as? ItemCartDialogFragment
            cart?.view != null
        }
        // The cart must receive the planDurations link that the server lists for a signed-in user.
        val plans = MediaServer.server.links(true).first { it["rel"] == "planDurations" }["href"]
        assertEquals(plans, cart!!.requireArguments().getString("planDurations"))
        assertTrue(cart!!.binding.energyHintText.text.contains("50"))
    }
}
