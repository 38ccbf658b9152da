/*
 * Checks the chat's session drawer, its delete-all-history action and answer feedback against the
 * server that MediaServer starts once per class. Each test first calls ask, which opens a real SSE
 * stream and blocks until the finished answer arrives. That leaves sessions and answer ids on the
 * server for the later steps. The drawer is read back through SessionsRepository via drawer and
 * titles. Pinning, search, deletion, delete-all and feedback are then checked against that list or
 * directly in the server's own state.
 */
package app.core

import android.app.Application
import com.google.gson.Gson
import com.ixnevia.zigap.model.chat.SseChatResponse
import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.model.sse.response.SseTextMessagePayload
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat's jobs around a conversation on the stand-in server: the drawer's sessions, feedback on an answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() = MediaServer.start()
    }

    private val sessions = SessionsRepository(ApiSessionsImpl(MediaServer.api(ApiSessions::class.java)))

    /** Asks a question in a new session and waits for the whole answer; gives the answer's id. */
    private fun ask(question: String): String = runBlocking {
        val client = SseClient(OkHttpClient(), Gson())
        // Started UNDISPATCHED on IO, so the collector is already subscribed when startChatStream
        // runs below. The 20 second timeout makes a missing finished event fail the test instead
        // of hanging it.
        val done = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            // Every event is cast to SuccessState. An error event therefore ends the wait with a
            // ClassCastException rather than being skipped.
            withTimeout(20_000) { client.eventFlowCollector.first { ((it as SuccessState<*>).data as SseChatResponse).chat.finished } }
        }
        client.startChatStream(SseTextMessagePayload(question, question, mutableListOf(), webSearch = false),
            MediaServer.token, MediaServer.server.baseUrl() + "chat/stream")
        // The finished event's chat id is ask's result; `!!` makes the call fail if the server
        // sent no id.
        val answer = done.await()
        ((answer as SuccessState<*>).data as SseChatResponse).chat.id!!
    }

    /**
     * The list cast is unchecked because of type erasure; a wrong element type would only surface
     * when an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun titles(flow: kotlinx.coroutines.flow.Flow<Any>): List<SessionDataItem> =
        runBlocking { (flow.first() as SuccessHttp<*>).value as List<SessionDataItem> }

    /**
     * Takes only the first emission of one getChatSessions(1, 20) call.
     */
    private fun drawer() = titles(sessions.getChatSessions(1, 20))

    @Test
    fun drawerListsRenamesPinsSearchesAndDeletesSessions() {
        ask("هوای تهران")
        ask("دستور پخت کیک")
        // After two asks, the session asked last must come first.
        assertEquals(listOf("دستور پخت کیک", "هوای تهران"), drawer().take(2).map { it.title }) // latest first
        val weather = drawer().first { it.title == "هوای تهران" }
        // One updateSessionPin call both renames and pins the session. The next read shows it at
        // index 0, ahead of the newer session.
        runBlocking { sessions.updateSessionPin(weather.id.toLong(), "آب و هوا", true).first() }
        val pinned = drawer()[0]
        assertEquals("آب و هوا", pinned.title)
        assertTrue(pinned.isPinned)
        @Suppress("UNCHECKED_CAST")
        val found = runBlocking { (sessions.searchSessions("کیک").first() as SuccessHttp<*>).value as List<com.ixnevia.zigap.model.search.ChatSearchResponse> }
        // A search can hit several messages of one session, so distinct collapses the hits to one
        // title per session.
        assertEquals(listOf("دستور پخت کیک"), found.map { it.chatSessionTitle }.distinct())
        runBlocking { sessions.deleteSession(weather.id.toLong()).first() }
        // Keeping only ids at or above the deleted session's id ignores sessions left by earlier
        // tests. Only the session created after it must remain.
        assertEquals(listOf("دستور پخت کیک"), drawer().filter { it.id >= weather.id }.map { it.title })
        // A session that is gone can't be deleted again.
        assertTrue(runBlocking { sessions.deleteSession(weather.id.toLong()).first() } is ErrorHttp)
    }

    @Test
    fun deletingAllHistoryEmptiesTheDrawer() {
        ask("سلام")
        // Puts each server link into AppGlobals.settingsCache under its rel, before the view model
        // below is built and used.
        for (link in MediaServer.server.links(false)) AppGlobals.settingsCache[link["rel"]] = Link(link["rel"], link["href"])
        val viewModel = ProfileSettingsViewModel(VoiceSettingRepository(ApiVoiceSettingImpl(MediaServer.api(ApiVoiceSetting::class.java))),
            ProfileRepository(ApiProfileHolder(MediaServer.api(ApiProfile::class.java))),
            DeleteAllWrapper(ApiDeleteAllImpl(MediaServer.api(ApiDeleteAll::class.java))),
            ContactRepository(ApiContactImpl(MediaServer.api(ApiContact::class.java))),
            ApiPrivacyHolder(ApiPrivacyImpl(MediaServer.api(FinanceAuthApi::class.java))))
        viewModel.deleteAllHistory()
        // deleteAllHistory works asynchronously, so MediaServer.await polls until deleteAllFlow
        // holds a SuccessState.
        MediaServer.await { viewModel.deleteAllFlow.value is SuccessState<*> }
        assertTrue(drawer().isEmpty())
    }

    @Test
    fun dislikingAnAnswerOffersReasonsAndSendsThePickedOne() {
        val answerId = ask("پایتخت فرانسه")
        for (link in MediaServer.server.links(false)) AppGlobals.settingsCache[link["rel"]] = Link(link["rel"], link["href"])
        val feedback = FeedbackRepository(ApiFeedbackImpl(MediaServer.api(ApiFeedback::class.java)))
        // A dislike's response must offer reasons (hasMore true) together with links to send the
        // chosen one.
        val detail = runBlocking { feedback.submitReplyFlow(BodyFeedback(answerId, "DisLike")).first() } as FeedbackDetail
        assertEquals(true, detail.hasMore)
        val reason = detail.suggestions!!.first()
        // The first suggestion's id goes to the first link's href with no free text. The server's
        // stored feedback for that answer is then checked for the same id.
        val sent = runBlocking { feedback.applyMoreFlow(detail.links!![0].href!!, BodyApplyMore(answerId, null, reason.id)).first() }
        assertEquals(200, (sent as retrofit2.Response<*>).code())
        assertEquals(reason.id, MediaServer.server.chats.feedback[answerId]!!["reason"])
        // A like has no reasons to offer.
        val liked = runBlocking { feedback.submitReplyFlow(BodyFeedback(ask("سلام دوباره"), "Like")).first() } as FeedbackDetail
        assertEquals(false, liked.hasMore)
    }
}
