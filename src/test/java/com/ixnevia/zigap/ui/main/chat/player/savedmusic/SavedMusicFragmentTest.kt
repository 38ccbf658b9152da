package com.ixnevia.zigap.ui.main.chat.player.savedmusic

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.core.ApiMusic
import app.core.AppPreferences
import app.core.MediaServer
import app.core.PlayerHolder
import app.core.SuccessState
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The saved-music screen: saved tracks and episodes listed, played (an episode from its stored pause time) and removed. */
@RunWith(RobolectricTestRunner::class)
class SavedMusicFragmentTest {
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

    private lateinit var fragment: SavedMusicFragment

    private fun nodes(): List<SemanticsNode> {
        val root = (fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(true)
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    /** Taps the node whose text or description starts with label: the row of a title, or a button. */
    private fun tap(label: String) {
        MediaServer.await { nodes().any { text(it).startsWith(label) || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true } }
        val node = nodes().first { text(it).startsWith(label) || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun titles() = nodes().map(::text).filter { it.isNotEmpty() }

    /** Taps the delete button of the row whose title starts with title. */
    private fun remove(title: String) {
        val label = fragment.getString(R.string.saved_music_remove)
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true && it.parent?.let(::text)?.startsWith(title) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun save(id: Int, isEpisode: Boolean) {
        fragment.viewModel.resetFavoriteState()
        fragment.viewModel.addFavorite(id, isEpisode)
        MediaServer.await { fragment.viewModel.addFavoriteState.value is SuccessState<*> }
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun savedTracksAndEpisodesAreListedPlayedAndRemoved() {
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007") // MediaServer's user
        AppPreferences.putBoolean("IS_LOGIN", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As the profile screen opens it (ProfileFragment.navigateToSavedMusic).
        fragment = SavedMusicFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, fragment, null)
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        save(51, false)
        save(52, false)
        fragment.viewModel.getSavedMusic()

        val player = PlayerHolder.player
        player.pauseAtEndOfMediaItems = true // each tone stops at its end, so the player stays on the track it played
        tap("Track 52 - ")
        MediaServer.await { player.currentMediaItem?.mediaId == "52" && player.currentPosition > 0 }
        assertEquals("52", player.currentMediaItem!!.mediaId)
        assertEquals("52", fragment.playerViewModel.currentMediaId.value)

        remove("Track 51 - ")
        MediaServer.await { titles().none { it.startsWith("Track 51 - ") } }
        assertTrue(titles().any { it.startsWith("Track 52 - ") })
        assertEquals(setOf(52), fragment.viewModel.favoriteTrackIds.value)

        // An episode saved with a pause time on the server plays from there.
        runBlocking { MediaServer.api(ApiMusic::class.java).getPodcastPauseTime(78, 0.5f) }
        save(78, true)
        tap(activity.getString(R.string.saved_music_tab_podcast))
        fragment.viewModel.fetchSavedEpisodes()
        tap("Episode 78")
        MediaServer.await { player.currentMediaItem?.mediaId == "78" && player.currentPosition >= 500L }
        assertEquals("78", player.currentMediaItem!!.mediaId)
        assertTrue(player.currentPosition >= 500L)
    }
}
