package app.core

import androidx.lifecycle.ViewModelProvider
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import com.ixnevia.zigap.model.music.MusicTrack
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /** A player that an earlier class's application made (the main screen's view models make one) is not this one's to release. */
    @Before
    fun dropStalePlayer() {
        PlayerHolder.player = null
    }

    @After
    fun releasePlayer() {
        PlayerHolder.player?.release()
        PlayerHolder.player = null
    }

    private fun signedInActivity(): MainActivity {
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007")
        AppPreferences.putBoolean("IS_LOGIN", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun anAlbumAnswerListsItsTracksAsAlbumAndPlaylistAndATappedOnePlays() {
        val activity = signedInActivity()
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

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aPickedTrackIsFetchedForThePlayerAndUnreachableTracksAreMarked() {
        val activity = signedInActivity()
        val viewModel = activity.viewModel
        // A track with no link of its own plays from its download's cdn link.
        val bare = MusicTrack(31, "Track 31", "Artist", null, 1, null, 1, 1)
        val broken = MusicTrack(32, "Track 32", "Artist", MediaServer.server.baseUrl() + "no/such/track", 1, null, 1, 1)
        val queue = listOf(bare, broken)
        val ready = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { viewModel.getPlaybackReadyState().first() }
        viewModel.prepareForPlayback(bare, queue)
        MediaServer.await { ready.isCompleted }
        val info = ready.getCompleted()
        assertEquals(MediaServer.server.music.audioUrl(31), info.playableTrack.cdnLink)
        assertEquals(queue, info.fullDisplayList)
        assertFalse(viewModel.isLoadingTrack().value)

        // As the chat hands it to the player.
        ViewModelProvider(activity)[MusicPlayerViewModel::class.java].onPlaybackInfo(info)
        MediaServer.await { PlayerHolder.player.isPlaying }
        assertEquals("31", PlayerHolder.player.currentMediaItem!!.mediaId)

        // The stand-in refuses HEAD (405): the check falls back to a one-byte GET.
        viewModel.checkTracksPlayability(queue)
        MediaServer.await { viewModel.getTrackPlayabilityStatus().value.size == 2 }
        assertTrue(viewModel.getTrackPlayabilityStatus().value[31]!!)
        assertFalse(viewModel.getTrackPlayabilityStatus().value[32]!!)
        // An episode's file is asked for with a GET.
        val episode = runBlocking { viewModel.getEpisodeTracks(MediaServer.server.baseUrl() + "podcast/episodes/podcast-4", 1).first() }!!.first()
        viewModel.checkPodcastsPlayability(listOf(episode))
        MediaServer.await { viewModel.getPodcastPlayabilityStatus().value.isNotEmpty() }
        assertEquals(mapOf(episode.id to true), viewModel.getPodcastPlayabilityStatus().value)
    }
}
