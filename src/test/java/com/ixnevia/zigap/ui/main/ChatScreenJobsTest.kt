package com.ixnevia.zigap.ui.main

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.AppPreferences
import app.core.DeleteConfirmDialog
import app.core.MediaServer
import app.core.SessionActionsSheet
import com.ixnevia.zigap.R
import app.core.SuccessState
import com.google.gson.JsonParser
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.emptystate.EmptyState
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import io.opentelemetry.exporter.logging.LoggingSpanExporter
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The chat's jobs from the main screen, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenJobsTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.startAndPointAppAtIt()
            MainActivityStartTest.server = server
        }
    }

    /** Signs in on the server as a user would (OTP), as the app stores it. */
    private fun logIn(phone: String) {
        MainActivityStartTest.post("authenticate/sendotp", """{"phoneNumber":"$phone"}""")
        val tokens = JsonParser.parseString(MainActivityStartTest.post("authenticate/verifyotp",
            """{"phoneNumber":"$phone","otp":"${server.accounts.lastCodeSentTo(phone)}"}""")).asJsonObject.getAsJsonObject("tokenResult")
        AppPreferences.putString("TOKEN", tokens.get("accessToken").asString)
        AppPreferences.putString("REFRESH_TOKEN", tokens.get("refreshToken").asString)
        AppPreferences.putString("PHONE", phone)
        AppPreferences.putBoolean("IS_LOGIN", true)
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    /**
     * Sending a question: MainActivity's view model posts it, and the answer streams in from the
     * server over SSE onto the chat flow the chat screen reads, ending in the assistant's finished
     * message with the whole text; the server's typing phrase and the ice breakers reach it too.
     */
    @Test
    fun aSentQuestionStreamsInAsTheAssistantsFinishedAnswer() {
        logIn("09121110001")

        // The server's phrase for "thinking" (type 0) is what the chat shows while the answer is awaited.
        server.chats.typingPhrases.add(mapOf("message" to "دارم می‌اندیشم", "type" to 0))
        val viewModel = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        MainActivityStartTest.waitFor { viewModel.getTypingPhrase(0) == "دارم می‌اندیشم" }
        assertEquals("دارم می‌اندیشم", viewModel.getTypingPhrase(0))
        val seen = java.util.Collections.synchronizedList(ArrayList<Chat>())
        val collecting = GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            viewModel.chatStateFlow.collect { state -> ((state as? SuccessState<*>)?.data as? Chat)?.let { seen.add(it) } }
        }
        // BaseApp's tracer records the send: its span ends, and goes to the log, once the chat screen
        // shows the finished answer.
        val spans = java.util.Collections.synchronizedList(ArrayList<String>())
        val exporterLog = Logger.getLogger(LoggingSpanExporter::class.java.name)
        val spanLog = object : Handler() {
            override fun publish(record: LogRecord) { spans.add(SimpleFormatter().formatMessage(record)) }
            override fun flush() {}
            override fun close() {}
        }
        exporterLog.addHandler(spanLog)
        viewModel.sendChat("سلام دنیا", false)
        // The main screen opened a session at start: its clear-context row is an assistant row with no
        // text, not an answer.
        fun answer() = synchronized(seen) { seen.firstOrNull { it.isAssistant && it.finished && it.responseType == "Text" } }
        MainActivityStartTest.waitFor { answer() != null }
        collecting.cancel()

        assertNotNull("no finished answer arrived: $seen", answer())
        assertEquals("پیام شما: «سلام دنیا» (2 واژه)", answer()!!.text)
        // The question comes first, as the user's row, then the answer word by word under the question's id,
        // ending with the finished text (the chat screen's list merges the chunks into the first one's row).
        val question = seen.indexOfFirst { !it.isAssistant }
        assertEquals("سلام دنیا", seen[question].text)
        val chunks = seen.drop(question + 1).filter { it.isAssistant && it.clientRequestId == seen[question].id }
        assertTrue(seen.toString(), chunks.size > 2 && chunks.last().finished && chunks.last().text == answer()!!.text)
        fun sendSpan() = synchronized(spans) { spans.any { it.startsWith("'User Send Message Lifecycle'") } }
        MainActivityStartTest.waitFor { sendSpan() }
        exporterLog.removeHandler(spanLog)
        assertTrue(spans.toString(), sendSpan())

        // The first screen's suggestions (ice breakers) now offer the question asked, to ask again.
        viewModel.getIceBreakers()
        fun offered() = ((viewModel.getIceBreakerStateFlow().value as? SuccessState<*>)?.data as? EmptyState)
            ?.flatMap { group -> group.items.map { it.body } }
        MainActivityStartTest.waitFor { offered()?.isNotEmpty() == true }
        assertEquals(listOf("سلام دنیا"), offered())
    }

    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /** Signs in, opens the main screen and asks a question there; returns once its answer has finished. */
    private fun askOnTheMainScreen(phone: String, question: String): MainActivity {
        logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.sendChat(question, false)
        MainActivityStartTest.waitFor {
            ((main.viewModel.chatStateFlow.replayCache.lastOrNull() as? SuccessState<*>)?.data as? Chat)?.let { it.isAssistant && it.finished && it.responseType == "Text" } == true
        }
        return main
    }

    /** A session's actions sheet (as the drawer opens it for a session) renames it on the server. */
    @Test
    fun sessionActionsSheetRenamesASession() {
        val main = askOnTheMainScreen("09121110002", "هوای تهران")
        val id = main.viewModel.getCurrentSessionId()
        fun row(pinned: Boolean, rowId: Int): View {
            val sheet = SessionActionsSheet()
            sheet.arguments = Bundle().apply {
                putLong("session_id", id)
                putString("session_title", "هوای تهران")
                putBoolean("is_pinned", pinned)
            }
            sheet.show(main.supportFragmentManager, "SessionActionsBottomSheet")
            shadowOf(Looper.getMainLooper()).idle()
            return sheet.requireView().findViewById(rowId)
        }
        fun info() = server.chats.sessionInfo[id]

        row(true, R.id.text_rename).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rename = ShadowDialog.getLatestDialog() as AlertDialog
        find(rename.window!!.decorView, EditText::class.java)!!.setText("آب و هوا")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MainActivityStartTest.waitFor { info()?.get("title") == "آب و هوا" }
        assertEquals("آب و هوا", info()?.get("title"))
    }

    /** Signs in and opens the main screen, whose chat screen MainActivity shows. */
    private fun chatScreen(phone: String): Pair<MainActivity, ChatFragment> {
        logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The chat screen as MainActivity opens it: a blank message is not sent; a typed question is, and
     * its answer streams in as the assistant's row under it, on screen.
     */
    @Test
    fun theChatScreenSendsATypedQuestionAndShowsTheAnswerButNotABlankOne() {
        val chat = chatScreen("09121110011").second
        fun asked() = chat.chatAdapter.chats.filter { !it.isAssistant && !it.text.isNullOrBlank() }

        chat.binding.chatInput.setText("   ")
        // The send button follows the typed text (FieldTextWatcher case 2): blank keeps it off.
        assertTrue(!chat.binding.sendButton.isEnabled)
        chat.binding.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked().toString(), asked().isEmpty())

        chat.binding.chatInput.setText("سلام دنیا")
        assertTrue(chat.binding.sendButton.isEnabled)
        val sent = System.currentTimeMillis() / 1000 * 1000 // the server dates to the second
        chat.binding.sendButton.performClick()
        val answer = "پیام شما: «سلام دنیا» (2 واژه)"
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished && it.text == answer } }
        assertEquals(listOf("سلام دنیا"), asked().map { it.text })
        assertEquals("", chat.binding.chatInput.text.toString())
        val rows = chat.chatAdapter.chats
        assertTrue(rows.toString(), rows.indexOfFirst { it.isAssistant && it.text == answer } > rows.indexOf(asked().first()))
        MainActivityStartTest.waitFor { texts(chat.binding.chatRecyclerView).any { it.contains("پیام شما") } }
        assertTrue(texts(chat.binding.chatRecyclerView).toString(), texts(chat.binding.chatRecyclerView).any { it.contains("پیام شما") })
        // Its row shows the time the server dated it (createdOn), as the app reads it.
        val answered = rows.last { it.isAssistant && it.text == answer }
        assertTrue("${answered.time}", answered.time in sent..System.currentTimeMillis())
        val row = (0 until chat.binding.chatRecyclerView.childCount).map { chat.binding.chatRecyclerView.getChildAt(it) }.last { child -> texts(child).any { it.contains("پیام شما") } }
        assertEquals(java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(answered.time)), row.findViewById<TextView>(R.id.bot_time_text).text.toString())
    }

    /**
     * The chat screen's delete (the selection menu's delete, confirmed in its dialog) takes the shown
     * messages off the screen and asks the server to delete the history (DeleteHistoryCollector).
     */
    @Test
    fun theChatScreensConfirmedDeleteDropsItsMessagesAndDeletesTheHistoryOnTheServer() {
        val (main, chat) = chatScreen("09121110012")
        chat.binding.chatInput.setText("سلام دنیا")
        chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished } && app.core.AppGlobals.settingsCache["deleteallchat"] != null }

        app.core.ChatActionHandler(chat, 6).invoke(org.robolectric.fakes.RoboMenuItem(R.id.menu_deleted))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server's answer (a ResponseDeleteHistory) is the state's success; a refused call would be an ErrorState.
        MainActivityStartTest.waitFor { main.viewModel.get_deleteHistoryStateFlow().value is SuccessState<*> }
        assertTrue(main.viewModel.get_deleteHistoryStateFlow().value.toString(), main.viewModel.get_deleteHistoryStateFlow().value is SuccessState<*>)
        assertTrue(chat.chatAdapter.chats.toString(), chat.chatAdapter.chats.none { it.isAssistant })
    }

    /**
     * The top bar's new chat is offered once a question is asked, and opens a new session on an empty
     * chat; the stop control shows while an answer streams, and stops it before it finishes.
     */
    @Test
    fun theTopBarsNewChatOpensANewSessionAndStopEndsAStreamingAnswer() {
        val (main, chat) = chatScreen("09121110013")
        chat.binding.chatInput.setText("سلام")
        chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished } }
        assertEquals(View.GONE, chat.binding.btnStop.visibility)
        val first = main.viewModel.getCurrentSessionId()
        assertTrue(main.binding.btnNewChat.isEnabled)
        main.binding.btnNewChat.performClick()
        assertTrue(!main.binding.btnNewChat.isEnabled)
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() != first }
        val fresh = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        assertTrue(main.viewModel.getCurrentSessionId() > first)
        assertTrue(fresh.chatAdapter.chats.toString(), fresh.chatAdapter.chats.none { it.text == "سلام" })

        server.chats.wordPauseMillis = 150
        try {
            fresh.binding.chatInput.setText("یک پرسش با چند واژه برای پاسخی که دیر می‌رسد")
            fresh.binding.sendButton.performClick()
            MainActivityStartTest.waitFor { fresh.chatAdapter.chats.any { it.isAssistant && !it.text.isNullOrEmpty() } }
            assertEquals(View.VISIBLE, fresh.binding.btnStop.visibility)
            fresh.binding.btnStop.performClick()
            Thread.sleep(2500)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.chats.wordPauseMillis = 0
        }
        assertEquals(View.GONE, fresh.binding.btnStop.visibility)
        assertTrue(fresh.chatAdapter.chats.toString(), fresh.chatAdapter.chats.none { it.isAssistant && it.finished && it.text?.contains("دیر") == true })
    }

    /**
     * The chat's read-aloud button shows the saved setting from the start (its image half opaque while off), and switches
     * reading answers aloud on the server, as the settings screen's switch does: while the change is in flight the button
     * is disabled, so a quick second tap starts no other change, and its answer enables it again with the server's value.
     */
    @Test
    fun theReadAloudButtonShowsTheSavedSettingAndSwitchesItOnTheServer() {
        app.core.SettingsRepository.update { copy(affirmationEnabled = null) } // as a fresh start holds it, before the profile comes
        val chat = chatScreen("09121110014").second
        val before = server.accounts.user("09121110014").ttsAutoPlay
        MainActivityStartTest.waitFor { chat.binding.autoTtsButton.alpha == if (before) 1f else 0.5f }
        assertEquals(if (before) 1f else 0.5f, chat.binding.autoTtsButton.alpha)
        val shownBefore = shownColours(chat.binding.autoTtsButton)
        chat.binding.autoTtsButton.performClick()
        // While the server hasn't switched it, the change is in flight (its answer can only land through the main looper,
        // not run here), so the button is disabled and a second tap does nothing. On a busy machine the answer may
        // already have come within the click (the call then doesn't suspend), and the change has ended.
        if (server.accounts.user("09121110014").ttsAutoPlay == before) {
            assertTrue(!chat.binding.autoTtsButton.isEnabled)
            chat.binding.autoTtsButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            chat.binding.autoTtsButton.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        MainActivityStartTest.waitFor { chat.binding.autoTtsButton.isEnabled && chat.binding.autoTtsButton.alpha == if (before) 0.5f else 1f }
        assertTrue(chat.binding.autoTtsButton.isEnabled)
        assertEquals(!before, server.accounts.user("09121110014").ttsAutoPlay)
        assertEquals(if (before) 0.5f else 1f, chat.binding.autoTtsButton.alpha)
        // The button draws in both states, and on and off look different.
        val shownAfter = shownColours(chat.binding.autoTtsButton)
        assertTrue(shownBefore.isNotEmpty() && shownAfter.isNotEmpty() && shownBefore != shownAfter)
    }
}
