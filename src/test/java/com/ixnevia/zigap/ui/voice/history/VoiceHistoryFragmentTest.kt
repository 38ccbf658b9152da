/*
 * Tests for the voice history screen and the voice page opened from it, run under Robolectric
 * against MediaServer. makeVoice uploads a recording and creates a named voice on the server, and
 * openHistory signs in, opens the history from the main screen and waits for its first page.
 * Voices are never cleared between tests, so each test reads only the rows it needs from the top
 * of the list. titles lays out the RecyclerView by hand, which is what makes its rows exist as
 * children. openNewest builds on openHistory to open the top row's voice page for the playback,
 * share and download checks.
 */
package com.ixnevia.zigap.ui.voice.history

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.MediaServer
import app.core.UploadVoiceCoroutine
import app.core.VoiceCloneTest
import app.core.VoiceCloneUpload
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.io.OutputStream
import java.time.Duration

/** The voice history: the user's made voices are listed newest first and searched; one opened from it is shared. */
@RunWith(RobolectricTestRunner::class)
class VoiceHistoryFragmentTest {
    /**
     * The server is started once for the whole class, before any test runs, so voices made in one
     * test stay on it for the next.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    /**
     * Uploads a 1.5 second recording as a sample, then creates a voice from the sample's id under
     * the given name; single() requires each flow to emit exactly one result and getOrThrow turns
     * a failed one into an exception. The returned value is used by callers as the id in the
     * /media/<id>.wav URL.
     */
    private fun makeVoice(name: String) = runBlocking {
        val repository = VoiceCloneTest.repository()
        val sample = VoiceCloneUpload(VoiceCloneTest.recording(1.5).path, repository)().toList().single().getOrThrow()
        flow { UploadVoiceCoroutine(repository, sample.toInt(), name) }.toList().single().getOrThrow()
    }

    private fun titles(list: RecyclerView): List<String> {
        // Without a window the list never lays itself out, so it is measured and laid out at a
        // fixed 1080x1920 to bind its rows; only rows that fit in that height become children, so
        // the titles are the visible rows and not the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** The history opened from the main screen's drawer, once its first page shows. */
    private fun openHistory(): Pair<MainActivity, VoiceHistoryFragment> {
        // The token and login flag are written before the activity is built, so MainActivity
        // starts already signed in.
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putBoolean("IS_LOGIN", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.btnVoiceCloning.performClick() // the drawer's entry
        // The fragment is added asynchronously, so this waits both for it to be in the container
        // and for its view to exist before casting.
        MediaServer.await { (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceHistoryFragment)?.view != null }
        val screen = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as VoiceHistoryFragment
        // The content layout turning visible is taken as the sign that the first page of history
        // has loaded.
        MediaServer.await { screen.view?.findViewById<View>(R.id.layoutContent)?.visibility == View.VISIBLE }
        return main to screen
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun madeVoicesAreListedAndSearched() {
        // The two voices are made in this order, so the second one made is the newest and should
        // be the first row.
        makeVoice("صدای مادر ۱")
        makeVoice("صدای پدر ۲")
        val (_, screen) = openHistory()

        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvHistory)
        // Only the top two rows are compared, because voices left by earlier tests in this class
        // may follow them.
        assertEquals(listOf("صدای پدر ۲", "صدای مادر ۱"), titles(list).take(2))
        // The search compares Persian and Latin digits alike.
        screen.binding.etSearch.setText("1")
        // The filter applies after the text changes, so the check waits until exactly one row is
        // left.
        MediaServer.await { titles(list).size == 1 }
        assertEquals(listOf("صدای مادر ۱"), titles(list))
    }

    /** A voice deleted through its row's sheet (the sheet's confirm is ClickHandler's default case) leaves the history. */
    @Test
    fun aVoiceDeletedFromItsRowsSheetLeavesTheHistory() {
        makeVoice("صدای حذفی")
        val (_, screen) = openHistory()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvHistory)
        assertEquals("صدای حذفی", titles(list).first())
        // The row's delete button opens a confirmation dialog, the latest one shown, whose confirm
        // button sends the delete.
        list.getChildAt(0).findViewById<View>(R.id.btn_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm_delete).performClick()
        MediaServer.await { "صدای حذفی" !in titles(list) }
        assertFalse("صدای حذفی" in titles(list))
    }

    /** The newest voice, opened from the history's list. */
    private fun openNewest(): ClickedVoiceFragment {
        val (main, screen) = openHistory()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvHistory)
        // Called only for its side effect of laying out the list, so that getChildAt(0) returns
        // the newest row.
        titles(list)
        list.getChildAt(0).performClick()
        // The voice page opens in R.id.container, not in the history's R.id.container_fragment.
        MediaServer.await { main.supportFragmentManager.findFragmentById(R.id.container) is ClickedVoiceFragment }
        return main.supportFragmentManager.findFragmentById(R.id.container) as ClickedVoiceFragment
    }

    @Test
    fun openedVoicePlaysToItsEndAndPauses() {
        val id = makeVoice("صدای پخش")
        // The device's decoder, which Robolectric leaves out, is told the length of the served WAV.
        val url = MediaServer.server.origin() + "/media/$id.wav"
        val wav = java.net.URL(url).readBytes()
        // The length is the data size over the byte rate, with the data taken as everything after
        // a 44-byte header and the byte rate read as a little-endian int at offset 28; for
        // example, 48,000 data bytes at 32,000 bytes a second give 1,500 ms.
        val millis = ((wav.size - 44) * 1000L / java.nio.ByteBuffer.wrap(wav, 28, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int).toInt()
        // Registers this length for the URL so the shadowed player reports it once prepared; the 0
        // is its preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(millis, 0))
        val opened = openNewest()
        assertEquals("صدای پخش", opened.binding.voiceName.text.toString())
        // The seek bar's maximum is only set after the player has prepared, so waiting for it to
        // equal millis waits for preparation.
        MediaServer.await { opened.binding.seekBar.max == millis }
        assertEquals(opened.formatTime(millis), opened.binding.totalTimeText.text.toString())

        opened.binding.playPauseButton.performClick()
        assertTrue(opened.mediaPlayer!!.isPlaying)
        // Advancing the main looper by half the length lets the player's progress updates run, so
        // the seek bar should have moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 2L))
        assertTrue(opened.binding.seekBar.progress > 0)
        opened.binding.playPauseButton.performClick()
        assertFalse(opened.mediaPlayer!!.isPlaying)
        // Played again, it runs to its end, which stops it.
        opened.binding.playPauseButton.performClick()
        // Resumed from about the midpoint, a full length of idle time is enough for playback to
        // reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis.toLong()))
        assertFalse(opened.isAudioPlaying)
    }

    /** A voice played, left for another screen and come back to plays again (its length read from the file, as a device reads it). */
    @Test
    fun openedVoicePlaysAgainAfterAScreenOverIt() {
        val id = makeVoice("صدای برگشتی")
        val url = MediaServer.server.origin() + "/media/$id.wav"
        // The length is given both to the shadowed player and to the metadata retriever, which the
        // page uses to read it from the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        val opened = openNewest()
        MediaServer.await { opened.binding.seekBar.max == 60_000 }
        opened.binding.playPauseButton.performClick()
        MediaServer.await { opened.mediaPlayer?.isPlaying == true }

        val manager = opened.parentFragmentManager
        // An empty fragment is put over the voice page on the back stack and then popped, so the
        // page's view is destroyed and recreated while the same fragment object is kept.
        manager.beginTransaction().replace(R.id.container, Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        manager.popBackStack()
        // After the pop, the recreated view must have loaded the length again before play is
        // pressed.
        MediaServer.await { opened.view != null && opened.binding.seekBar.max == 60_000 }
        opened.binding.playPauseButton.performClick()
        MediaServer.await { opened.mediaPlayer?.isPlaying == true }
        assertTrue(opened.mediaPlayer?.isPlaying == true)
    }

    @Test
    fun openedVoiceIsSharedAsItsFile() {
        val id = makeVoice("صدای اشتراکی")
        val opened = openNewest()
        assertEquals("صدای اشتراکی", opened.binding.voiceName.text.toString())

        opened.binding.btnShare.performClick()
        val app = RuntimeEnvironment.getApplication()
        var chooser: Intent? = null
        // The file is fetched and written off the main thread, which on a loaded machine can outlast one wait.
        repeat(3) {
            MediaServer.await {
                // Drains every started activity until none are left and keeps the first chooser;
                // once one is found, the elvis keeps it and the later waits pass at once.
                chooser = chooser ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                chooser != null
            }
        }
        // The latest toast is put in the failure message, since a failed share shows one instead
        // of opening the chooser.
        assertNotNull("no chooser opened; the latest toast: ${ShadowToast.getTextOfLatestToast()}", chooser)
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", shared.type)
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI must come from the app's FileProvider authority.
        assertEquals("com.ixnevia.zigap.fileprovider", uri.authority)
        // The shared file holds the voice's audio as the server serves it.
        val served = java.net.URL(MediaServer.server.origin() + "/media/$id.wav").readBytes()
        // Byte arrays are compared as lists because assertEquals on arrays compares their
        // references; the file is looked up in the cache directory by the URI's last path segment.
        assertEquals(served.toList(), java.io.File(app.cacheDir, uri.lastPathSegment!!).readBytes().toList())
    }

    /** A download whose save fails closes its "downloading" dialog and says so. */
    @Test
    fun aFailedDownloadClosesItsDialogAndSaysSo() {
        makeVoice("صدای دانلودی")
        val app = RuntimeEnvironment.getApplication()
        // The notification permission is granted, so the download can post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The device's storage refuses the bytes of the first file saved to Downloads.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)}/1"),
            object : OutputStream() { override fun write(b: Int) = throw IOException("no space left") })
        val (_, screen) = openHistory()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvHistory)
        titles(list)
        list.getChildAt(0).findViewById<View>(R.id.btn_download).performClick()
        // The download button is expected to have shown the progress dialog by now, so the latest
        // dialog is that one.
        val dialog = ShadowDialog.getLatestDialog()
        MediaServer.await { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // The error toast's exact text is compared, so any change to that string resource breaks
        // this check.
        assertEquals("خطا در دانلود, دویاره تلاش کنید", ShadowToast.getTextOfLatestToast())
    }
}
