package com.ixnevia.zigap.ui.main

import android.content.Intent
import android.os.Looper
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.notification.NotificationFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What one screen hands on to another by name: the wake word's session to the app, the chat to the notifications. */
@RunWith(RobolectricTestRunner::class)
class HandedOnJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() = MainActivityStartTest.startServer()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(chat: ChatFragment) = chat.chatAdapter.chats.filter { !it.text.isNullOrBlank() }.map { it.text }

    /** The wake word's sheet, expanded after a question, opens the app on that question's session. */
    @Test
    fun theExpandedWakeWordSheetOpensTheAppOnItsSession() {
        MainActivityStartTest.logIn("09121110091")
        val intent = Intent(RuntimeEnvironment.getApplication(), WakeWordActivity::class.java).putExtra("wake_word", true)
        val wake = Robolectric.buildActivity(WakeWordActivity::class.java, intent).setup().get()
        idle()
        val sheet = wake.bottomSheetFragment!!
        sheet.binding.chatText.setText("هوای شیراز")
        sheet.binding.sendChat.performClick()
        MainActivityStartTest.waitFor { sheet.wakeWordAdapter.items.any { it.isAssistant && it.finished } }
        val session = sheet.viewModel.getCurrentSessionId()

        sheet.binding.expandWakeWord.performClick()
        val next = shadowOf(wake).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        val answer = "پیام شما: «هوای شیراز» (2 واژه)"
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() == session && answer in shown(chat) }
        assertEquals(session, main.viewModel.getCurrentSessionId())
        assertTrue(shown(chat).toString(), answer in shown(chat))
    }

    /** The notifications' new-session button goes back to the chat and starts it afresh. */
    @Test
    fun theNotificationsNewSessionButtonStartsANewChat() {
        MainActivityStartTest.logIn("09121110092")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() > 0 }
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        chat.binding.chatInput.setText("قیمت سکه")
        chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished } }
        val first = main.viewModel.getCurrentSessionId()

        val list = NotificationFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, list).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()
        list.requireView().findViewById<android.view.View>(R.id.new_session).performClick()
        idle()
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId().let { it > 0 && it != first } }
        assertNotEquals(first, main.viewModel.getCurrentSessionId())
        assertEquals(emptyList<String>(), shown(chat))
    }
}
