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
 * The server's voice settings (asrConfig, the cloning text's length), saved as the main screen loads
 * the app's settings, used by the voice text screen: its mic dictates through the recognizer that
 * the ASR type names.
 */
@RunWith(RobolectricTestRunner::class)
class AsrSettingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    private val app get() = RuntimeEnvironment.getApplication()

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
        MediaServer.server.setting.clear()
        AppGlobals.setting = null
        AppGlobals.sampleCount = null
        ShadowAudioRecord.clearSource()
    }

    /** The server names the ASR type; the main screen loads the settings; the text screen opens as the recorder sheet opens it. */
    private fun textScreen(asrType: Int): VoiceTextInputFragment {
        MediaServer.server.setting["asrConfig"] = mapOf("isActive" to true, "asrType" to asrType)
        MediaServer.server.setting["voiceCloningMaxCharacters"] = 300
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MediaServer.await { AppGlobals.setting?.asrConfig?.asrType == asrType }
        val text = VoiceTextInputFragment().apply {
            arguments = Bundle().apply { putString("VOICE_NAME", "صدای من"); putInt("VOICE_ID", 1) }
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, text).commit()
        MediaServer.await { text.view != null }
        return text
    }

    /** A short tap on the mic (down, then up before the long press). */
    private fun tapMic(text: VoiceTextInputFragment) {
        val mic = text.binding.btnSpeechToText
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun googleTypeDictatesThroughThePlatformRecognizer() {
        val text = textScreen(AsrType.GOOGLE.value)
        assertEquals(View.VISIBLE, text.binding.btnSpeechToText.visibility)
        // The server's 300 characters, less the two the app keeps.
        assertTrue(text.binding.tvCharCount.text.toString(), text.binding.tvCharCount.text.contains("298"))
        tapMic(text)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("fa-IR", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("سلام دنیا")) })
        assertEquals("سلام دنیا", text.binding.etTextContent.text.toString())
        assertFalse(text.mainViewModel.isAsrListening().value)
    }

    @Test
    fun customTypeDictatesThroughTheSpeechHub() {
        ShadowAudioRecord.setSource(AsrVoiceInputTest.microphone(voiceBytes = 32000))
        val text = textScreen(AsrType.CUSTOM.value)
        tapMic(text)
        val heard = "2.0 ثانیه صدا، 1 بخش گفتار"
        MediaServer.await { text.binding.etTextContent.text.toString() == heard }
        assertEquals(heard, text.binding.etTextContent.text.toString())
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent)
    }
}
