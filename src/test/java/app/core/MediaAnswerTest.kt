package app.core

import androidx.lifecycle.ViewModelProvider
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import standin.Music

/** The chat that the answer of the stream that start opens on client becomes. */
internal fun streamedAnswer(client: SseClient, start: () -> Unit): Chat {
    val events = CopyOnWriteArrayList<Any?>()
    val collecting = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
        client.eventFlowCollector.collect { events.add(it) }
    }
    start()
    MediaServer.await { events.any { it is SuccessState<*> } }
    collecting.cancel()
    return (events.first { it is SuccessState<*> } as SuccessState<*>).data as Chat
}

/**
 * A chat's album answer streamed from the server as MainViewModel asks for it: the album's tracks and
 * the same list as a playlist load page by page, and a tapped track plays. (A podcast answer:
 * PodcastScreensTest.)
 */
@RunWith(RobolectricTestRunner::class)
class MediaAnswerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    @After
    fun releasePlayer() {
        PlayerHolder.player?.release()
        PlayerHolder.player = null
    }

    @Test
    fun anAlbumAnswerListsItsTracksAsAlbumAndPlaylistAndATappedOnePlays() {
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007")
        AppPreferences.putBoolean("IS_LOGIN", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val chat = streamedAnswer(viewModel.sseChatManager) { viewModel.requestTracksForAlbum(7, 1, "m1") }
        assertEquals("m1_music", chat.id)
        val url = chat.musicInfo!!.url!!
        val ids = Music.listIds("album-7")
        val tracks = runBlocking { viewModel.getAlbum(url, 2).first() }!!
        assertEquals(ids.drop(10).take(10), tracks.map { it.id })
        assertEquals(ids.take(10), runBlocking { viewModel.getPlaylist(url, 1).first() }!!.map { it.id })

        val model = ViewModelProvider(activity)[MusicPlayerViewModel::class.java]
        model.playlist.value = tracks
        model.playTrack(3)
        MediaServer.await { PlayerHolder.player.isPlaying }
        assertEquals(tracks[3].id.toString(), PlayerHolder.player.currentMediaItem!!.mediaId)
    }
}
