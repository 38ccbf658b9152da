package com.ixnevia.zigap.ui.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.core.MediaServer
import app.core.SuccessState
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.ui.feedback.FeedbackFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Feedback on an answer from the main screen: a like is kept; a dislike's reasons dialog sends the reason picked. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Runs once for the class, before any activity is built, and stores the server in
            // MainActivityStartTest's shared field, which its logIn and post helpers use.
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aDislikedAnswersReasonPickedInTheDialogReachesTheFeedbackLink() {
        MainActivityStartTest.logIn("09121110020")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = main.viewModel
        viewModel.sendChat("پایتخت ایران کجاست", false)
        // A local function, so each poll reads the replay cache again; it gives null while the
        // last state is not a success carrying a Chat.
        fun answer() = (viewModel.chatStateFlow.replayCache.lastOrNull() as? SuccessState<*>)?.data as? Chat
        MainActivityStartTest.waitFor { answer()?.let { it.isAssistant && it.finished && it.responseType == "Text" } == true }
        val answerId = answer()!!.id!!
        val given = MainActivityStartTest.server.chats.feedback

        // A like is kept, and asks for nothing more.
        viewModel.sendFeedback(BodyFeedback(answerId, "Like"))
        MainActivityStartTest.waitFor { given[answerId]?.get("status") == "Like" }
        assertEquals("Like", given[answerId]?.get("status"))
        assertNull(viewModel.getFeedbackDetail())

        // A dislike is answered with the reasons to pick from; the chat screen opens the dialog with them.
        viewModel.sendFeedback(BodyFeedback(answerId, "DisLike"))
        MainActivityStartTest.waitFor { viewModel.getFeedbackDetail() != null }
        // Collects every value the dialog's callback delivers; the later checks need only one of
        // them to be a SuccessState.
        val results = java.util.Collections.synchronizedList(ArrayList<Any?>())
        FeedbackFragment().show(main.supportFragmentManager, "FeedbackDialog") { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("FeedbackDialog") as FeedbackFragment
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.rv_feedback)
        // Laid out by hand so the adapter binds its rows; without a layout pass
        // findViewHolderForAdapterPosition would find no holder for the tap below.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 1000)
        assertEquals(3, reasons.adapter!!.itemCount)

        // Tapping a reason sends it at once, to the link the detail gives.
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        MainActivityStartTest.waitFor { given[answerId]?.get("reason") != null && results.any { it is SuccessState<*> } }
        assertEquals("DisLike", given[answerId]?.get("status"))
        assertEquals("incomplete", given[answerId]?.get("reason"))
        assertTrue(results.toString(), results.any { it is SuccessState<*> })
    }
}
