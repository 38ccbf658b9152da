/*
 * A chat track pick is tested against an unreachable media server. The test signs in through
 * preferences, builds the main activity, takes the chat fragment by its "Chat" tag and stops the
 * server. It then hands the fragment a track and waits for a toast. The activity and any player
 * are torn down before the single assertion on the toast text.
 */
package app.core

import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A track picked in the chat whose download can't be had (the server out of reach) is told in a toast. */
@RunWith(RobolectricTestRunner::class)
class TrackFetchFailureTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aPickedTrackThatCantBeFetchedIsToldInAToast() {
        PlayerHolder.player = null // an earlier class's, not this one's to release
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007")
        AppPreferences.putBoolean("IS_LOGIN", true)
        // setup() takes the activity through create, start and resume, so the chat fragment is
        // attached by the time it is looked up below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val chat = activity.get().supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        val track = MusicTrack(33, "Track 33", "Artist", null, 1, null, 1, 1)
        // The server is stopped before the pick, so the download the pick starts has nothing to
        // connect to and must take its failure path.
        MediaServer.server.stop()
        chat.onTrackSelected(track, listOf(track))
        // The failure is reported asynchronously, so the test polls until some toast exists rather
        // than asserting straight away.
        MediaServer.await { ShadowToast.getTextOfLatestToast() != null }
        // Teardown runs before the assertion, so a failing assert still leaves no live activity or
        // player for the next test.
        activity.pause().stop().destroy()
        PlayerHolder.player?.release()
        PlayerHolder.player = null
        assertEquals("دریافت موسیقی با مشکل مواجه شد.", ShadowToast.getTextOfLatestToast())
    }
}
