package com.ixnevia.zigap.ui.main

import android.os.Looper
import app.core.MediaServer
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.AppPreferences
import app.core.SessionActionsSheet
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The chat's sessions from the main screen and its drawer, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionsJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() = MainActivityStartTest.startServer()
    }

    private val server get() = MainActivityStartTest.server

    private class Screen(val main: MainActivity, val chat: ChatFragment)

    /** The signed-in user's main screen, once the session it opens at start is ready. */
    private fun open(phone: String): Screen {
        MainActivityStartTest.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() > 0 }
        return Screen(main, main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment)
    }

    private fun shown(screen: Screen) = screen.chat.chatAdapter.chats.filter { !it.text.isNullOrBlank() }.map { it.text }

    /** Types a question on the chat screen and sends it; returns once its answer has finished there. */
    private fun ask(screen: Screen, question: String) {
        screen.chat.binding.chatInput.setText(question)
        screen.chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { screen.chat.chatAdapter.chats.any { it.isAssistant && it.finished && it.text?.contains(question) == true } }
    }

    /** The chat's "new chat" button; returns once another session is current. */
    private fun clearContext(screen: Screen) {
        val before = screen.main.viewModel.getCurrentSessionId()
        screen.chat.binding.btnClearContext.performClick()
        MainActivityStartTest.waitFor { screen.main.viewModel.getCurrentSessionId().let { it > 0 && it != before } }
    }

    /**
     * The drawer's rows, opened as a user does, once the sessions listed match the titles given (a finished
     * answer reloads the list two seconds on, so Robolectric's clock is run on until then).
     */
    private fun drawer(screen: Screen, vararg titles: String): List<TextView> {
        screen.main.binding.btnMenu.performClick()
        val list = screen.main.binding.resultsList
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        MediaServer.await { rows().map { it.text.toString() }.sorted() == titles.sorted() }
        assertEquals(titles.sorted(), rows().map { it.text.toString() }.sorted())
        return rows()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    /**
     * Clearing the context starts a new session with an empty chat; the drawer then lists both
     * sessions, and tapping one shows its messages on the chat screen, switching from the other.
     */
    @Test
    fun clearingTheContextStartsANewSessionAndTheDrawerSwitchesBetweenSessions() {
        val screen = open("09121110021")
        ask(screen, "هوای تبریز")
        val first = screen.main.viewModel.getCurrentSessionId()

        clearContext(screen)
        assertNotEquals(first, screen.main.viewModel.getCurrentSessionId())
        assertEquals(emptyList<String>(), shown(screen))
        ask(screen, "قیمت طلا")
        val second = screen.main.viewModel.getCurrentSessionId()
        assertEquals(listOf("قیمت طلا", "پیام شما: «قیمت طلا» (2 واژه)"), shown(screen))

        fun open(title: String) {
            drawer(screen, "هوای تبریز", "قیمت طلا").first { it.text == title }.performClick()
            MainActivityStartTest.waitFor { shown(screen).firstOrNull() == title && shown(screen).size == 2 }
        }
        open("هوای تبریز")
        assertEquals(listOf("هوای تبریز", "پیام شما: «هوای تبریز» (2 واژه)"), shown(screen))
        assertEquals(first, screen.main.viewModel.getCurrentSessionId())
        open("قیمت طلا")
        assertEquals(listOf("قیمت طلا", "پیام شما: «قیمت طلا» (2 واژه)"), shown(screen))
        assertEquals(second, screen.main.viewModel.getCurrentSessionId())
    }

    /**
     * A long press on a session of the drawer opens its actions sheet for it: pinned there, then
     * deleted, it leaves the server and the drawer.
     */
    @Test
    fun aLongPressedSessionIsPinnedAndDeletedThroughItsActionsSheet() {
        val screen = open("09121110022")
        ask(screen, "شعر حافظ")
        val id = screen.main.viewModel.getCurrentSessionId()
        fun sheet(): SessionActionsSheet {
            drawer(screen, "شعر حافظ").single().performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            return screen.main.supportFragmentManager.findFragmentByTag("SessionActionsBottomSheet") as SessionActionsSheet
        }

        val first = sheet()
        assertEquals(id, first.requireArguments().getLong("session_id"))
        first.requireView().findViewById<View>(R.id.text_pin_unpin).performClick()
        MainActivityStartTest.waitFor { server.chats.sessionInfo[id]?.get("isPinned") == true }
        sheet().requireView().findViewById<View>(R.id.text_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.main.supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.button_confirm_delete).performClick()
        MainActivityStartTest.waitFor { screen.main.chatHistoryAdapter.itemCount == 0 }
        drawer(screen)
    }

    /**
     * Deleting all history from the privacy screen, once confirmed, deletes every session on the
     * server; the main screen (as the privacy screen's collector tells it) then lists none.
     */
    @Test
    fun deletingAllHistoryFromThePrivacyScreenEmptiesTheDrawer() {
        val screen = open("09121110023")
        ask(screen, "سلام")
        val privacy = PrivacySecurityFragment()
        screen.main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, privacy).commitNow()
        MainActivityStartTest.waitFor { app.core.AppGlobals.settingsCache["deleteallchat"] != null }

        privacy.requireView().findViewById<View>(R.id.tv_delete_all_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm_delete).performClick()
        // The privacy screen's collector takes the server's answer: the chat starts afresh.
        MainActivityStartTest.waitFor { screen.main.viewModel.getCurrentSessionId() == -1L }
        drawer(screen)
        assertEquals(-1L, screen.main.viewModel.getCurrentSessionId())
    }

    /** The delete-all dialog, still open when a rotation recreates the screen, deletes every session once confirmed. */
    @Test
    fun deletingAllHistoryConfirmedAfterARotationStillDeletesTheChats() {
        MainActivityStartTest.logIn("09121110026")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        MainActivityStartTest.waitFor { controller.get().viewModel.getCurrentSessionId() > 0 }
        ask(Screen(controller.get(), controller.get().supportFragmentManager.findFragmentByTag("Chat") as ChatFragment), "سلام")
        val privacy = PrivacySecurityFragment()
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.container_fragment, privacy).commitNow()
        MainActivityStartTest.waitFor { app.core.AppGlobals.settingsCache["deleteallchat"] != null }
        privacy.requireView().findViewById<View>(R.id.tv_delete_all_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        val main = controller.get()
        val dialog = main.supportFragmentManager.findFragmentById(R.id.container_fragment)!!.childFragmentManager.findFragmentByTag("dialogDeleteAll") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.button_confirm_delete).performClick()
        // The server's answer reaches the recreated privacy screen's collector: the chat starts afresh.
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() == -1L }
        assertEquals(-1L, main.viewModel.getCurrentSessionId())
    }

    /** The drawer lists a page of ten sessions at a time; near its end it loads the next page. */
    @Test
    fun theDrawerLoadsItsNextPageOfSessionsWhenScrolledToItsEnd() {
        MainActivityStartTest.logIn("09121110024")
        for (i in 1..12) {
            val request = Request.Builder().url(server.baseUrl() + "chat/stream").header("Token-Header", AppPreferences.getString("TOKEN", "")!!)
                .post("""{"message":"پرسش $i","messageId":"q$i","sessionId":"0"}""".toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.btnMenu.performClick()
        MainActivityStartTest.waitFor { main.chatHistoryAdapter.itemCount >= 10 }
        val list = main.binding.resultsList
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.scrollToPosition(main.chatHistoryAdapter.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        MainActivityStartTest.waitFor { main.chatHistoryAdapter.itemCount == 12 }
        assertEquals("shown ${list.childCount} of ${main.chatHistoryAdapter.itemCount}, ${list.width}x${list.height}", 12, main.chatHistoryAdapter.itemCount)
    }

    /**
     * The drawer's search lists the messages that hold the query, each under its session's title with
     * the query in bold (or says that none does); a tapped one opens its session on the chat screen and
     * leaves the search.
     */
    @Test
    fun theDrawersSearchListsTheMessagesFoundAndOpensTheSessionOfOneTapped() {
        val screen = open("09121110025")
        ask(screen, "دستور پخت کیک شکلاتی")
        val main = screen.main
        val cake = main.viewModel.getCurrentSessionId()
        clearContext(screen) // a second session, whose messages don't hold the query
        ask(screen, "قیمت طلا")
        main.binding.btnMenu.performClick()
        main.binding.btnSearch.performClick()
        main.binding.searchInput.setText("سفر")
        MainActivityStartTest.waitFor { main.binding.statusText.text.toString() == "نتیجه\u200cای یافت نشد" }
        assertEquals("نتیجه\u200cای یافت نشد", main.binding.statusText.text.toString()) // nothing found
        main.binding.searchInput.setText("کیک")
        val list = main.binding.resultsList
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.txt_title) != null }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text
        fun found() = main.searchAdapter.differ.currentList.map { (it as com.ixnevia.zigap.model.search.ChatSearchResponse).text }
        MainActivityStartTest.waitFor { found().size == 2 && rows().isNotEmpty() }
        assertEquals(listOf("دستور پخت کیک شکلاتی", "پیام شما: «دستور پخت کیک شکلاتی» (4 واژه)"), found())
        val row = rows()[0]
        assertEquals("دستور پخت کیک شکلاتی", text(row, R.id.txt_title).toString())
        assertEquals("امروز", text(row, R.id.date).toString())
        val message = text(row, R.id.txt_description) as android.text.Spanned
        val bold = message.getSpans(0, message.length, android.text.style.StyleSpan::class.java).single()
        assertEquals("کیک", message.subSequence(message.getSpanStart(bold), message.getSpanEnd(bold)).toString())

        row.performClick()
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() == cake && shown(screen).size == 2 }
        assertEquals(listOf("دستور پخت کیک شکلاتی", "پیام شما: «دستور پخت کیک شکلاتی» (4 واژه)"), shown(screen))
        assertEquals(View.GONE, main.binding.searchContainer.visibility)
        assertTrue(list.adapter is app.core.ChatHistoryAdapter)
    }

    /** The search's Loading, read as searchSessionsCoroutine reads it: UiState's Loading. */
    class SearchLoading : java.util.function.Supplier<Any?> {
        override fun get(): Any? = app.core.UiState.Loading
    }

    /** Java code that reaches the Loading state before UiState is set up leaves UiState's Loading that state, in a class loader of its own. */
    @Test
    fun theSearchsLoadingIsSetWhenJavaReachedTheLoadingStateFirst() {
        val dirs = arrayOf(java.io.File("target/classes").toURI().toURL(), java.io.File("target/test-classes").toURI().toURL())
        val fresh = object : java.net.URLClassLoader(dirs, javaClass.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
                findLoadedClass(name) ?: try { findClass(name) } catch (e: ClassNotFoundException) { super.loadClass(name, resolve) }
            }
        }
        val loading = Class.forName("app.core.Loading", true, fresh).getField("INSTANCE").get(null)
        val search = fresh.loadClass(SearchLoading::class.java.name).getDeclaredConstructor().newInstance() as java.util.function.Supplier<*>
        assertTrue(loading === search.get())
    }

    /**
     * A secure ("Zigap Pay") session listed in the drawer opens in the card-to-card screen with its
     * messages, from the chat screen (DispatchLambda3 case 29); a plain one opens in the chat screen.
     */
    @Test
    fun aSecureSessionOfTheDrawerOpensInCardToCardWithItsMessages() {
        standin.AndroidKeyStore.install() // the device's key store, which the card view model opens
        val screen = open("09121110026")
        ask(screen, "هوای تبریز")
        screen.main.findViewById<View>(R.id.btn_zigap_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pay = screen.main.supportFragmentManager.findFragmentByTag("CardToCardFragment") as CardToCardFragment
        MainActivityStartTest.waitFor { pay.binding.messageInput.isEnabled }
        pay.binding.messageInput.setText("کارت به کارت")
        pay.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { pay.chatAdapter.chats.any { it.isAssistant && it.finished } }

        fun current() = screen.main.supportFragmentManager.findFragmentById(R.id.container_fragment)
        // Dated as the plain one is, the secure session, changed last, is listed first.
        val listed = drawer(screen, "هوای تبریز", "کارت به کارت")
        assertEquals(listOf("کارت به کارت", "هوای تبریز"), listed.map { it.text.toString() })
        listed.first { it.text == "هوای تبریز" }.performClick()
        MainActivityStartTest.waitFor { (current() as? ChatFragment)?.chatAdapter?.chats?.any { it.text == "هوای تبریز" } == true }

        drawer(screen, "هوای تبریز", "کارت به کارت").first { it.text == "کارت به کارت" }.performClick()
        MainActivityStartTest.waitFor {
            (current() as? CardToCardFragment)?.chatAdapter?.chats?.let { c -> c.any { it.isAssistant } && c.any { !it.isAssistant } } == true
        }
        val history = current() as CardToCardFragment
        assertTrue(history !== pay)
        assertEquals("کارت به کارت", history.chatAdapter.chats.first { !it.isAssistant }.text)
    }
}

