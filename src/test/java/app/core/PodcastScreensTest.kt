package app.core

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.AlbumMusics
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.MusicContent
import com.ixnevia.zigap.model.chat.Podcast
import com.ixnevia.zigap.services.MusicService
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import standin.Music
import unnamed.NewPodcastListScreen

/**
 * A chat's podcast answers as their rows show them: a list of podcasts (NewPodcastListScreen), whose
 * tapped podcast answers with its episodes; a podcast's episodes (a_2.c), one opened with its summary
 * and sections, played and sought; a list of albums (AlbumListScreen), whose tapped album answers with
 * its tracks.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastScreensTest {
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

    /** The media session's service of a test whose answer the chat plays; destroyed after it. */
    private var service: ServiceController<MusicService>? = null

    private val activities = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun releasePlayer() = releaseMedia(activities, service)

    private lateinit var view: ComposeView

    private fun nodes(): List<SemanticsNode> = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    private fun shown(label: String): Boolean = nodes().any { text(it).startsWith(label) }

    private fun tap(label: String) {
        MediaServer.await { shown(label) }
        nodes().first { text(it).startsWith(label) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun mainActivity(): MainActivity {
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007")
        AppPreferences.putBoolean("IS_LOGIN", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { activities.add(it) }.get()
    }

    private fun show(activity: MainActivity, content: @Composable () -> Unit) {
        view = ComposeView(activity)
        activity.findViewById<ViewGroup>(R.id.container_fragment).addView(view)
        view.setContent(content)
    }

    @Test
    fun aPodcastListAnswerListsItsPodcastsPageByPageAndATappedOneAnswersWithItsEpisodes() {
        val activity = mainActivity()
        // An answer of the chat that lists podcasts (its podcast of type 2).
        val chat = Chat(id = "c5", isAssistant = true, responseType = "Podcast",
            podcast = Podcast("2", MediaServer.server.baseUrl() + "podcast/list/podcasts-5"))
        show(activity) { NewPodcastListScreen(chat, activity.viewModel) }

        val ids = Music.listIds("podcasts-5")
        MediaServer.await { ids.take(10).all { shown("Podcast $it") } }
        assertTrue(ids.size > 10)
        assertTrue(!shown("Podcast ${ids[10]}"))
        tap(activity.getString(R.string.podcast_more))
        MediaServer.await { ids.all { shown("Podcast $it") } }
        assertTrue(!shown(activity.getString(R.string.podcast_more)))
        assertEquals(ids.size, activity.viewModel.getPodcastListStateCache()[chat.id]!!.allFetchedPodcasts.size)

        val episodes = streamedAnswer(activity.viewModel.sseChatManager) { tap("Podcast ${ids[2]}") }
        assertEquals(1, episodes.podcastInfo!!.type)
        assertEquals("Podcast ${ids[2]}", episodes.podcastInfo!!.content!!.title)
    }

    @Test
    fun anAnswersListOfAlbumsListsThemPageByPageAndATappedOneAnswersWithItsTracks() {
        val activity = mainActivity()
        // An answer of the chat that lists albums (its music, an AlbumMusics; ChatComposeHolder2 shows it).
        val chat = Chat(id = "c6", isAssistant = true, responseType = "Music",
            music = AlbumMusics(3, MediaServer.server.baseUrl() + "music/albums/albums-5", MusicContent()))
        show(activity) { AlbumListScreen(chat, activity.viewModel) }

        val ids = Music.listIds("albums-5")
        MediaServer.await { ids.take(10).all { shown("Album $it") } }
        assertTrue(ids.size > 10)
        assertTrue(!shown("Album ${ids[10]}"))
        tap(activity.getString(R.string.podcast_more))
        MediaServer.await { ids.all { shown("Album $it") } }
        assertTrue(!shown(activity.getString(R.string.podcast_more)))
        assertEquals(ids.size, activity.viewModel.getAlbumStateCache()[chat.id]!!.allFetchedAlbums.size)

        service = bindMusicServiceController() // the chat lists the answer, whose first track may play
        val tracks = streamedAnswer(activity.viewModel.sseChatManager) { tap("Album ${ids[2]}") }
        assertEquals(MediaServer.server.baseUrl() + "music/list/album-${ids[2]}", tracks.musicInfo!!.url)
    }

    @Test
    fun aPodcastAnswerListsItsEpisodesAndOneOpensWithItsSummaryAndPlays() {
        val activity = mainActivity()
        // A podcast the assistant names: its episodes are asked for as the chat does (getEpisodes).
        val chat = streamedAnswer(activity.viewModel.sseChatManager) { activity.viewModel.getEpisodes(4, 1, "p4") }
        assertEquals(1, chat.podcastInfo!!.type)
        val playerViewModel = ViewModelProvider(activity)[MusicPlayerViewModel::class.java]
        val savedMusicViewModel = ViewModelProvider(activity)[SavedMusicViewModel::class.java]
        // As the chat's podcast row (ChatComposeHolder3) shows it.
        show(activity) {
            io.sentry.config.a_2.c(chat, activity.viewModel, savedMusicViewModel, playerViewModel, true, true, null, null,
                null, null, null, null, false, null, null, null, null, null, currentComposer, 0, 0, 0)
        }

        val ids = Music.listIds("podcast-4").take(10)
        MediaServer.await { ids.all { shown("Episode $it") } }
        val episode = ids[1]
        assertTrue(!shown(activity.getString(R.string.podcast_summary)))
        tap("Episode $episode")
        tap(activity.getString(R.string.podcast_summary))
        MediaServer.await { shown("Summary of episode $episode") }
        assertTrue(shown("2. Part 2"))

        val player = PlayerHolder.player
        player.pauseAtEndOfMediaItems = true // each one-second episode stops at its end, so the player stays on it
        tap(activity.getString(R.string.podcast_play))
        assertEquals(episode.toString(), player.currentMediaItem!!.mediaId)
        MediaServer.await { player.currentPosition > 0 } // it played

        // A section plays the episode from its start.
        tap("3. Part 3")
        MediaServer.await { player.currentMediaItem!!.mediaId == episode.toString() && player.currentPosition >= 600L }
        assertEquals(episode.toString(), player.currentMediaItem!!.mediaId)
        assertTrue(player.currentPosition >= 600L)
    }

    @Test
    fun aPodcastsEpisodesLoadFromPageOneAndComeBackFromTheCacheWithTheirLaterPages() {
        service = bindMusicServiceController() // bound first: the chat may connect to the media session meanwhile
        val activity = mainActivity()
        // A podcast answer that MainViewModel has not fetched: the row's EpisodeListLoader loads page 1.
        val chat = Chat(id = "c8", isAssistant = true, responseType = "Podcast",
            podcast = Podcast("1", MediaServer.server.baseUrl() + "podcast/episodes/podcast-3"))
        val playerViewModel = ViewModelProvider(activity)[MusicPlayerViewModel::class.java]
        val savedMusicViewModel = ViewModelProvider(activity)[SavedMusicViewModel::class.java]
        fun showEpisodes() = show(activity) {
            io.sentry.config.a_2.c(chat, activity.viewModel, savedMusicViewModel, playerViewModel, true, true, null, null,
                null, null, null, null, false, null, null, null, null, null, currentComposer, 0, 0, 0)
        }
        fun episodesShown() = nodes().count { text(it).startsWith("Episode ") }
        showEpisodes()
        val ids = Music.listIds("podcast-3")
        MediaServer.await { episodesShown() == 10 }
        tap(activity.getString(R.string.podcast_more))
        MediaServer.await { episodesShown() == 20 }

        // Shown again, the list comes back from the cache with its second page, and "more" goes on to the third.
        activity.findViewById<ViewGroup>(R.id.container_fragment).removeView(view)
        showEpisodes()
        MediaServer.await { episodesShown() == 20 }
        assertTrue(ids.take(20).all { shown("Episode $it") })
        tap(activity.getString(R.string.podcast_more))
        MediaServer.await { episodesShown() == ids.size }
        assertTrue(ids.all { shown("Episode $it") })
    }
}
