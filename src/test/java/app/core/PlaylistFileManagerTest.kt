/*
 * Writes a session's playlist.json and podcast.json straight into the repository's session
 * directory, logs that session in, and checks that the repository's two lists hold exactly those
 * entries. Switching to a session that has no files must then leave both lists empty.
 */
package app.core

import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.ui.main.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The playlist file manager's session files: a session's saved playlist and podcasts come back on login, and only its own. */
@RunWith(RobolectricTestRunner::class)
class PlaylistFileManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aSessionsSavedPlaylistAndPodcastsAreRestoredOnLoginAndAnotherSessionsAreNot() {
        val phone = "09120000007"
        // The token, phone and login flag are set so that MainActivity starts signed in.
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", phone)
        AppPreferences.putBoolean("IS_LOGIN", true)
        val viewModel = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        val repository = viewModel.musicRepository
        val tracks = listOf(MusicPlayerViewModelTest.track(61, "MUSIC"), MusicPlayerViewModelTest.track(62, "MUSIC"))
        // The episodes are fetched from the server, so the file holds episodes exactly as the app
        // decodes them. runBlocking waits on the suspending call, and data!! fails the test if
        // nothing came back.
        val episodes = runBlocking { repository.getEpisodes(MediaServer.server.baseUrl() + "podcast/episodes/podcast-3", 1) }.data!!
        // The directory is keyed by phone and session id 42, the same session that
        // forceSecureSessionState(42L) selects below.
        val session = repository.fileStorage.getSessionDirectory(phone, "42")
        File(session, "playlist.json").writeText(Json.encodeToString(ListSerializer(MusicTrack.serializer()), tracks))
        File(session, "podcast.json").writeText(Json.encodeToString(ListSerializer(EpisodeDetail.serializer()), episodes))

        viewModel.forceSecureSessionState(42L)
        // onUserLoggedIn, run after the session is set, reads that session's files into both
        // lists.
        viewModel.onUserLoggedIn()
        assertEquals(tracks, repository.allTracksFromAllChats.value)
        assertEquals(episodes, repository.allPodcastsFromAllChats.value)

        // A session with no saved files starts empty: the last session's lists don't stay.
        viewModel.forceSecureSessionState(43L)
        // Session 43 has no files, so logging in must replace session 42's lists with empty ones.
        viewModel.onUserLoggedIn()
        assertEquals(emptyList<MusicTrack>(), repository.allTracksFromAllChats.value)
        assertEquals(emptyList<EpisodeDetail>(), repository.allPodcastsFromAllChats.value)
    }
}
