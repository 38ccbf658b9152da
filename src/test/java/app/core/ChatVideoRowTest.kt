/*
 * Opens the signed-in main screen and takes the chat adapter's holder for view type 14. It binds
 * an assistant chat whose video URL is served by MediaServer, then follows the player from
 * buffering to ready. PlayerHolder.player is cleared before each test, and the row's player and
 * the held one are both released after it. This means no player is left over from an earlier test.
 */
package app.core

import android.view.View
import androidx.media3.common.Player
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat's video answer row (ChatAdapter2's type 14): its player's states drive the row (PlaybackListener2). */
@RunWith(RobolectricTestRunner::class)
class ChatVideoRowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    private var row: VoiceChatViewHolder? = null

    @Before
    fun dropStalePlayer() {
        PlayerHolder.player = null
    }

    @After
    fun releasePlayers() {
        row?.player?.release()
        PlayerHolder.player?.release()
        PlayerHolder.player = null
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aVideoAnswerShowsItsPlaceholderWhileLoadingAndThePlayerOnceReady() {
        // These preferences let MainActivity start as a signed-in user, whose setup adds the chat
        // fragment tagged "Chat".
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007")
        AppPreferences.putBoolean("IS_LOGIN", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chat = activity.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        // The holder is created directly from the adapter for type 14 with the recycler view as
        // parent, so the test binds it itself.
        val holder = chat.chatAdapter.onCreateViewHolder(chat.binding.chatRecyclerView, 14) as VoiceChatViewHolder
        row = holder
        // bind takes the holder itself as its third argument; the video URL points at a track
        // MediaServer serves.
        holder.bind(Chat(id = "v1", isAssistant = true, videoUrl = MediaServer.server.music.audioUrl(4)), 0, holder)
        val binding = holder.binding

        // Just after bind the player is still buffering. The placeholder shows, and the video view
        // is INVISIBLE (not GONE), so it keeps its layout space.
        assertEquals(Player.STATE_BUFFERING, holder.player!!.playbackState)
        assertEquals(View.VISIBLE, binding.imgPlaceholder.visibility)
        assertEquals(View.INVISIBLE, binding.video.visibility)

        // Polls until the media is loaded; the listener then swaps the placeholder for the video
        // and shows the play button.
        MediaServer.await { holder.player!!.playbackState == Player.STATE_READY }
        assertEquals(View.INVISIBLE, binding.imgPlaceholder.visibility)
        assertEquals(View.VISIBLE, binding.imgPlay.visibility)
        assertEquals(View.VISIBLE, binding.video.visibility)
    }
}
