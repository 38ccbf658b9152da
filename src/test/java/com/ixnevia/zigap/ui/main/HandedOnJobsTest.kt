/*
 * Checks the hand-off from the notifications list back to the chat. A session is started and
 * answered, and NotificationFragment then replaces the chat in the container on the back stack.
 * Its new-session button must move the view model to a different session id and leave the original
 * ChatFragment showing no text rows.
 */
package com.ixnevia.zigap.ui.main

import android.os.Looper
import app.core.MediaServer
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.notification.NotificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What one screen hands on to another by name: the chat to the notifications. */
@RunWith(RobolectricTestRunner::class)
class HandedOnJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() = MainActivityStartTest.startServer()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Keeps only the texts of rows with non-blank text, so empty rows do not count; an empty list
     * means the chat shows nothing.
     */
    private fun shown(chat: ChatFragment) = chat.chatAdapter.chats.filter { !it.text.isNullOrBlank() }.map { it.text }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    /** The notifications' new-session button goes back to the chat and starts it afresh. */
    @Test
    fun theNotificationsNewSessionButtonStartsANewChat() {
        MainActivityStartTest.logIn("09121110092")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Waits for a session id above zero, which both later checks compare against.
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() > 0 }
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        chat.binding.chatInput.setText("قیمت سکه")
        chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished } }
        val first = main.viewModel.getCurrentSessionId()

        val list = NotificationFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, list).addToBackStack(null).commit()
        // Runs the replacement now, so the list's view exists for requireView.
        main.supportFragmentManager.executePendingTransactions()
        list.requireView().findViewById<android.view.View>(R.id.new_session).performClick()
        idle()
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId().let { it > 0 && it != first } }
        assertNotEquals(first, main.viewModel.getCurrentSessionId())
        assertEquals(emptyList<String>(), shown(chat))
    }
}
