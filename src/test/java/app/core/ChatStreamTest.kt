/*
 * Checks SseClient's chat stream end to end. StandInServer is started once per class, and a token
 * is got through the OTP sign-in endpoints. The test collects eventFlowCollector while
 * startChatStream feeds it. In both stream tests the collecting coroutine starts before the stream
 * does, and a 20 second timeout bounds the wait. parseChat is also fed raw event strings directly,
 * to pin how text, role and bad input map to Chat rows.
 */
package app.core

import com.google.gson.Gson
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.SseChatResponse
import com.ixnevia.zigap.model.sse.response.SseTextMessagePayload
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** A question's answer streamed over SSE from the server into the chat client's event flow. */
@RunWith(RobolectricTestRunner::class)
class ChatStreamTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The first test posts to SseEndpoints.chatUrl, which must reach this server, so the
            // server is up before any test runs.
            server = StandInServer.startAndPointAppAtIt()
        }

        /** Signs in on the server as a user would (OTP), giving the access token. */
        fun accessToken(): String {
            val http = OkHttpClient()
            // post sends a JSON body and returns the response body as text. `!!` fails on a
            // missing body, and the status code is not checked.
            fun post(path: String, body: String) = http.newCall(Request.Builder().url(server.baseUrl() + path)
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
            post("authenticate/sendotp", """{"phoneNumber":"09120000002"}""")
            // The server records the code it issued, so the test reads it back instead of
            // receiving a message.
            val code = server.accounts.lastCodeSentTo("09120000002")
            // The token is read from tokenResult.accessToken in the verify response.
            return JSONObject(post("authenticate/verifyotp", """{"phoneNumber":"09120000002","otp":"$code"}"""))
                .getJSONObject("tokenResult").getString("accessToken")
        }
    }

    private val client = SseClient(OkHttpClient(), Gson())

    @Test
    fun askedQuestionStreamsInAsTheAssistantsAnswer() = runBlocking {
        val events = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            withTimeout(20_000) {
                // takeWhile stops at the event whose chat id is "DONE" and leaves it out. The list
                // holds only the answer's partial and final rows.
                client.eventFlowCollector.takeWhile { ((it as SuccessState<*>).data as SseChatResponse).chat.id != "DONE" }.toList()
            }
        }
        client.startChatStream(SseTextMessagePayload("سلام دنیا", "q1", mutableListOf(), webSearch = false), accessToken(), SseEndpoints.chatUrl)
        val chats = events.await().map { ((it as SuccessState<*>).data as SseChatResponse).chat }
        // More than one event means the answer arrived in pieces, not as a single row.
        assertTrue(chats.size > 1) // word by word
        val answer = chats.last()
        // The last row is the server's echo of the question with its word count; the two-word
        // question gives 2.
        assertEquals("پیام شما: «سلام دنیا» (2 واژه)", answer.text)
        assertTrue(answer.isAssistant && answer.finished)
        // The client request id sent in the payload comes back on the answer row.
        assertEquals("q1", answer.clientRequestId)
    }

    @Test
    fun refusedStreamEndsAsAnErrorNamingTheCode() = runBlocking {
        val event = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(20_000) { client.eventFlowCollector.first() } }
        client.startChatStream(SseTextMessagePayload("سلام", "q2", mutableListOf(), webSearch = false), "not-a-token", SseEndpoints.chatUrl)
        // With a rejected token, the first event is an ErrorState whose message ends with the HTTP
        // status, 401 here.
        val error = (event.await() as ErrorState).error
        assertTrue(error.message!!.endsWith("(Code: 401)"))
    }

    @Test
    fun streamEventsParseAsTheAppReadsThem() {
        // "message" stands in for a missing text, and chatType 0 is the user's side.
        val user: Chat = SseClient.parseChat(client, """{"id":"1","message":"hi","chatType":0}""")!!
        assertEquals("hi", user.text)
        assertEquals("USER", user.type)
        // Plain text from the server is an error row carrying it; broken JSON is dropped.
        val error = SseClient.parseChat(client, "Service unavailable")!!
        assertEquals("Service unavailable", error.text)
        assertEquals("error", error.type)
        assertNull(SseClient.parseChat(client, "{broken"))
    }
}
