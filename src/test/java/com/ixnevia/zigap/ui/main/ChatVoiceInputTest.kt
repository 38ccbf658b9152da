package com.ixnevia.zigap.ui.main

import android.Manifest
import android.os.Looper
import android.view.View
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.ChatMessageViewHolder2
import app.core.MediaServer
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowAudioTrack
import standin.StandInServer
import unnamed.AsrVoiceInputTest

/** Voice input on the chat screen: the mic streams the microphone to the speech hub, and the transcript is asked as a question. */
@RunWith(RobolectricTestRunner::class)
class ChatVoiceInputTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { MainActivityStartTest.server = StandInServer.startAndPointAppAtIt() }
    }

    private val server get() = MainActivityStartTest.server

    @Before
    fun microphoneAllowedAndAutoSendOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The link is taken from the server's list by its rel; first throws if the server lists
        // none.
        AppGlobals.settingsCache["persianspeech"] = Link("persianspeech", server.links(false).first { it["rel"] == "persianspeech" }["href"])
        // With auto-send on, a final transcript goes out as a question with no tap on send.
        AppPreferences.putBoolean("isCheckAutoSend", true)
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    private fun chatScreen(phone: String, readAloud: Boolean = false): ChatFragment {
        MainActivityStartTest.logIn(phone)
        // Set on the server's account before the activity is built, so the settings it loads at
        // start carry it.
        server.accounts.user(phone).ttsAutoPlay = readAloud
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
    }

    private fun ChatFragment.asked() = chatAdapter.chats.filter { !it.isAssistant && !it.text.isNullOrBlank() }.map { it.text }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aSpokenQuestionIsSentAndAnswered() {
        ShadowAudioRecord.setSource(AsrVoiceInputTest.microphone(voiceBytes = 32000))
        val chat = chatScreen("09121110031")
        assertTrue("the microphone shows", shownColours(chat.binding.micButton).isNotEmpty())
        chat.binding.micLayout.performClick()
        // A second of voice, then the second of silence after which the hub gives the final transcript.
        val question = "2.0 ثانیه صدا، 1 بخش گفتار"
        // The answer counts the question's words: "2.0", "ثانیه", "صدا،", "1", "بخش", "گفتار" make
        // 6.
        val answer = "پیام شما: «$question» (6 واژه)"
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished && it.text == answer } }
        assertEquals(listOf(question), chat.asked())
        assertTrue(chat.chatAdapter.chats.toString(), chat.chatAdapter.chats.any { it.isAssistant && it.finished && it.text == answer })
        // A sent transcript leaves the input box empty.
        assertEquals("", chat.binding.chatInput.text.toString())
    }

    @Test
    fun aRecordingStoppedByTheMicSendsNothing() {
        // Twice the first test's voice, so the second tap comes while voice is still streaming.
        ShadowAudioRecord.setSource(AsrVoiceInputTest.microphone(voiceBytes = 64000))
        val chat = chatScreen("09121110032")
        chat.binding.micLayout.performClick()
        // Partial text in the input shows recording has begun; only then is the mic tapped again
        // to stop it.
        MainActivityStartTest.waitFor { chat.binding.chatInput.text!!.isNotEmpty() }
        chat.binding.micLayout.performClick()
        // This condition never holds, so it waits out waitFor's whole wait, leaving time for any
        // late send to show up.
        MainActivityStartTest.waitFor { false }
        assertTrue(chat.asked().toString(), chat.asked().isEmpty())
        assertTrue(!chat.viewModel.isAsrListening().value && !chat.viewModel.isAsrFinished().value)
    }

    /** With answers read aloud, a typed question's answer plays by itself (its audio reaches the speaker), and its row shows the play button. */
    @Test
    fun aTypedQuestionsAnswerIsReadAloud() {
        var heard = 0
        // Sums the bytes written to any audio track, which is how the answer's playback is
        // detected.
        ShadowAudioTrack.addAudioDataListener { _, audio, _ -> heard += audio.size }
        val chat = chatScreen("09121110033", readAloud = true)
        MainActivityStartTest.waitFor { AppGlobals.userSetting?.ttsAutoPlay == true }
        chat.binding.chatInput.setText("آواز")
        chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { heard > 0 }
        assertTrue(heard > 0)
        val answer = chat.chatAdapter.chats.first { it.isAssistant && it.finished }
        val list = chat.binding.chatRecyclerView
        // Gives the list a size and lays it out so it binds its rows; unlaid, it would find no
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(chat.chatAdapter.chats.indexOf(answer)) as ChatMessageViewHolder2
        assertEquals(View.VISIBLE, row.binding.botPlay.visibility)
    }
}
