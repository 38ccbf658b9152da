package com.ixnevia.zigap.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.ChatMessageViewHolder2
import app.core.SuccessState
import app.core.MediaServer
import app.core.VoicePlayer
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import standin.StandInServer
import unnamed.AsrVoiceInputTest

/** The wake word's own screen, opened as the wake-word service's launcher opens it: its chat sheet. */
@RunWith(RobolectricTestRunner::class)
class WakeWordScreenTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.startAndPointAppAtIt()
            MainActivityStartTest.server = server
        }
    }

    /** The wake word's screen of a test (not one of BaseApp.activities), closed after it. */
    private var screen: ActivityController<WakeWordActivity>? = null

    private fun open(): WakeWordActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WakeWordActivity::class.java).putExtra("wake_word", true)
        val activity = Robolectric.buildActivity(WakeWordActivity::class.java, intent).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun closeActivities() {
        screen?.close()
        MediaServer.closeActivities()
    }

    @Test
    fun aHeardWakeWordShowsTheSheetWithItsGreeting() {
        MainActivityStartTest.logIn("09121110077")
        val sheet = open().bottomSheetFragment!!
        // The greeting is the list's oldest row (new rows, such as the session's clear-context row, go before it).
        assertEquals("0", sheet.wakeWordAdapter.items.last().id)
        assert(sheet.binding.list.adapter === sheet.wakeWordAdapter)
        // It shows as a text row holding its text, not as an unsupported answer.
        fun row() = sheet.binding.list.findViewHolderForAdapterPosition(sheet.wakeWordAdapter.items.lastIndex)
        MainActivityStartTest.waitFor { row() != null }
        assertEquals(sheet.wakeWordAdapter.items.last().text, (row() as ChatMessageViewHolder2).binding.botText.text.toString())
        // Nothing starts selection mode in the sheet, so the row shows none of its check boxes.
        fun checkBoxes(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { checkBoxes(v.getChildAt(it)) } else listOfNotNull(v as? CheckBox)
        assertTrue(row()!!.itemView.isShown)
        assertEquals(listOf<String>(), checkBoxes(row()!!.itemView).filter { it.isShown }.map { it.resources.getResourceEntryName(it.id) })
    }

    /**
     * A question typed in the sheet is sent, and its answer streams into the sheet's list as the assistant's row;
     * the stream's end marker that follows it adds no row.
     */
    @Test
    fun aQuestionAskedInTheSheetGetsItsStreamedAnswer() {
        MainActivityStartTest.logIn("09121110078")
        val sheet = open().bottomSheetFragment!!
        sheet.binding.chatText.setText("سلام دنیا")
        sheet.binding.sendChat.performClick()
        val answer = "پیام شما: «سلام دنیا» (2 واژه)"
        MainActivityStartTest.waitFor { sheet.wakeWordAdapter.items.any { it.isAssistant && it.text == answer } }
        assertTrue(sheet.wakeWordAdapter.items.toString(), sheet.wakeWordAdapter.items.any { it.isAssistant && it.text == answer })
        assertEquals("", sheet.binding.chatText.text.toString())
        // The answer's row is bound on screen.
        fun shown(v: View, text: String = "پیام شما"): Boolean = (v is TextView && v.text.contains(text)) ||
            (v is ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it), text) })
        MainActivityStartTest.waitFor { shown(sheet.binding.list) }
        assertTrue(shown(sheet.binding.list))

        fun ended() = ((sheet.viewModel.chatStateFlow.replayCache.lastOrNull() as? SuccessState<*>)?.data as? Chat)?.id == "DONE"
        MainActivityStartTest.waitFor { ended() }
        assertTrue(ended())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(sheet.wakeWordAdapter.items.toString(), sheet.wakeWordAdapter.items.none { it.isAssistant && it.responseType == null && it.text == null })
        assertFalse(shown(sheet.binding.list, sheet.getString(com.ixnevia.zigap.R.string.bot_text_unsupported)))
    }

    /**
     * Spoken answers: with answers read aloud, an answer comes with its voice; its row's play button
     * plays it from the server, and a second press stops it.
     */
    @Test
    fun anAnswersVoicePlaysAndStopsFromItsRow() {
        MainActivityStartTest.logIn("09121110079")
        server.accounts.user("09121110079").ttsAutoPlay = true
        val sheet = open().bottomSheetFragment!!
        sheet.binding.chatText.setText("آواز")
        sheet.binding.sendChat.performClick()
        fun answer() = sheet.wakeWordAdapter.items.firstOrNull { it.isAssistant && it.finished && it.voice != null }
        MainActivityStartTest.waitFor { answer() != null && sheet.binding.list.findViewHolderForAdapterPosition(0) != null }
        val row = sheet.binding.list.findViewHolderForAdapterPosition(sheet.wakeWordAdapter.items.indexOf(answer()!!)) as ChatMessageViewHolder2
        assertEquals(View.VISIBLE, row.binding.botPlay.visibility)
        assertTrue("copy and ask-again show", shownColours(row.binding.copyButton).isNotEmpty() && shownColours(row.binding.reloadButton).isNotEmpty())

        row.binding.botPlay.performClick()
        assertTrue(VoicePlayer.playing)
        assertEquals(Uri.parse(answer()!!.voice), VoicePlayer.player!!.currentMediaItem!!.localConfiguration!!.uri)
        row.binding.botPlay.performClick()
        assertFalse(VoicePlayer.playing)
        assertNull(VoicePlayer.player)
    }

    /** The sheet's "open in the app" button finishes the sheet and opens the main screen on the sheet's chat session. */
    @Test
    fun openingTheSheetsChatInTheAppShowsItsSessionOnTheMainScreen() {
        MainActivityStartTest.logIn("09121110080")
        val wake = open()
        val sheet = wake.bottomSheetFragment!!
        sheet.binding.chatText.setText("ساعت تهران")
        sheet.binding.sendChat.performClick()
        val answer = "پیام شما: «ساعت تهران» (2 واژه)"
        MainActivityStartTest.waitFor { sheet.wakeWordAdapter.items.any { it.isAssistant && it.finished && it.text == answer } }
        val session = sheet.viewModel.getCurrentSessionId()

        sheet.binding.expandWakeWord.performClick()
        assertTrue(wake.isFinishing)
        val started = shadowOf(wake).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val chat = { (main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment).chatAdapter.chats.mapNotNull { it.text } }
        MainActivityStartTest.waitFor { chat() == listOf("ساعت تهران", answer) }
        assertEquals(listOf("ساعت تهران", answer), chat())
        assertEquals(session, main.viewModel.getCurrentSessionId())
    }

    /** The sheet opened by the wake word listens; a question spoken then, with auto-send on, is asked once, as it was heard. */
    @Test
    fun aQuestionSpokenInTheSheetIsAskedOnce() {
        MainActivityStartTest.logIn("09121110081")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppGlobals.settingsCache["persianspeech"] = Link("persianspeech", server.links(false).first { it["rel"] == "persianspeech" }["href"])
        AppPreferences.putBoolean("isCheckAutoSend", true)
        ShadowAudioRecord.setSource(AsrVoiceInputTest.microphone(voiceBytes = 32000))
        val sheet = open().bottomSheetFragment!!
        val question = "2.0 ثانیه صدا، 1 بخش گفتار"
        val answer = "پیام شما: «$question» (6 واژه)"
        MainActivityStartTest.waitFor { sheet.wakeWordAdapter.items.any { it.isAssistant && it.finished && it.text == answer } }
        ShadowAudioRecord.clearSource()
        // The sheet lists the finished answers: one, to the question as heard.
        assertEquals(listOf(answer), sheet.wakeWordAdapter.items.filter { it.isAssistant && it.text?.startsWith("پیام شما") == true }.map { it.text })
    }
}
