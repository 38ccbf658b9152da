package app.core

import com.google.gson.Gson
import com.ixnevia.zigap.model.chat.Chat
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

/** A chat's music and podcast answers streamed from the server: the list each names loads, and an item of it plays. */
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

    private val client = SseClient(OkHttpClient(), Gson())
    private val repository = PodcastPauseTimeRepository(ApiMusicImpl(MediaServer.api(ApiMusic::class.java)),
        FileManager(RuntimeEnvironment.getApplication()))

    private fun answer(start: () -> Unit): Chat = streamedAnswer(client, start)

    @Test
    fun aMusicAnswerListsItsTracksAndATappedOnePlays() {
        val chat = answer { client.startMusicStream("m1", 0L, 7, MediaServer.token, 1) }
        assertEquals("m1_music", chat.id)
        val tracks = runBlocking { repository.getTracks(chat.musicInfo!!.url!!, 2) }.data!!
        assertEquals(Music.listIds("album-7").drop(10).take(10), tracks.map { it.id })

        val model = MusicPlayerViewModelTest.viewModel()
        model.playlist.value = tracks
        model.playTrack(3)
        MediaServer.await { PlayerHolder.player.isPlaying }
        assertEquals(tracks[3].id.toString(), PlayerHolder.player.currentMediaItem!!.mediaId)
    }

    @Test
    fun aPodcastAnswerListsItsEpisodesAndOnePlays() {
        val chat = answer { client.startPodcastStream("p1", 0L, 9, MediaServer.token, 1) }
        assertEquals("p1_podcast_9", chat.id)
        assertEquals("Podcast 9", chat.podcastInfo!!.content!!.title)
        val episodes = runBlocking { repository.getEpisodes(chat.podcastInfo!!.url!!, 1) }.data!!
        assertEquals(Music.listIds("podcast-9").take(episodes.size), episodes.map { it.id })

        val model = MusicPlayerViewModelTest.viewModel()
        model.playEpisode(episodes[1], ArrayList(episodes.map { it.toMusicTrack() }), episodes, 0.0)
        assertEquals(episodes[1].id.toString(), PlayerHolder.player.currentMediaItem!!.mediaId)
        MediaServer.await { PlayerHolder.player.isPlaying }
        assertEquals("PODCAST", model.uiState.value!!.track.mediaType)
    }
}
