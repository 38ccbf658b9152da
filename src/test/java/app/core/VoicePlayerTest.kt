/*
 * Spoken answers are played through the VoicePlayer singleton against audio from the local media
 * server. In the first test a played address must become the current media item and call its
 * listener once at the end. After that, playing is false and the player is null. The second test
 * releases playback early and expects the same cleared state. It also checks that an empty address
 * calls the listener as an error, without playing.
 */
package app.core

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Spoken answers: an answer's voice plays to its end, then the row is told; stopping releases it. */
@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    @Test
    fun answersVoicePlaysToItsEndAndTellsItsRow() {
        // The audio comes from the server's music catalogue, so the player streams a real
        // response.
        val url = MediaServer.server.music.audioUrl(3)
        var told = 0
        VoicePlayer.play(url, VoiceListener { told++ }, false)
        assertTrue(VoicePlayer.playing)
        assertEquals(Uri.parse(url), VoicePlayer.player!!.currentMediaItem!!.localConfiguration!!.uri)
        // The end of playback arrives asynchronously, so the test polls for the listener's first
        // call.
        MediaServer.await { told > 0 }
        // Exactly one call rules out the end being reported twice.
        assertEquals(1, told)
        assertFalse(VoicePlayer.playing)
        assertNull(VoicePlayer.player)
    }

    @Test
    fun stoppingReleasesAndAnEmptyAddressIsAnError() {
        VoicePlayer.play(MediaServer.server.music.audioUrl(4), VoiceListener { }, false)
        VoicePlayer.release()
        assertFalse(VoicePlayer.playing)
        assertNull(VoicePlayer.player)
        var errors = 0
        VoicePlayer.play("", VoiceListener { errors++ }, false)
        // The empty address calls the listener synchronously, so it can be counted without
        // waiting.
        assertEquals(1, errors)
        assertFalse(VoicePlayer.playing)
    }
}
