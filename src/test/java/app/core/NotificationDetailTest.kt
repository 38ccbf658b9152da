/*
 * Opens a NotificationDetailFragment with hand-built arguments inside a signed-in main activity
 * and checks what it renders and what its buttons do. Each case fills a Bundle with the arg_*
 * keys, puts the fragment into the main screen's container on the back stack, and runs the pending
 * transactions at once so that the fragment's binding exists before anything is asserted. The
 * cases cover plain Markdown text with the got-it button, a voice link played through to its end,
 * and formulas drawn by JLatexMath. MediaServer starts once for the class, and every activity is
 * closed after each test.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Spanned
import android.view.View
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment
import io.noties.markwon.image.AsyncDrawableSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.noties.jlatexmath.JLatexMathDrawable
import ru.noties.jlatexmath.JLatexMathInitProvider

/** A notification's detail, opened into the main screen's container as the notifications list opens it. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    /**
     * Closing the activities after each case keeps one test's main screen from lingering into the
     * next.
     */
    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aNotificationsDetailShowsItsTitleAndTextAndGotItClosesIt() {
        // AccountTest.main builds the main activity signed in with the token that
        // MediaServer.signIn returns for this number.
        val main = AccountTest.main(MediaServer.signIn("09120000036"))
        val detail = NotificationDetailFragment()
        detail.arguments = Bundle().apply {
            putInt("arg_promotion_id", 7)
            putString("arg_title", "Weekend offer")
            putString("arg_desc", "**Half** price")
            putString("arg_image", "")
            putString("arg_voice", "")
            putString("arg_video", "")
            putBoolean("arg_is_seen", true)
            putBoolean("arg_mark_as_seen", false)
        }
        // The commit only queues the replacement; it lands when executePendingTransactions runs on
        // the next line. Adding it to the back stack gives the got-it button an entry to pop.
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, detail).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()

        assertEquals("Weekend offer", detail.binding.tvTitle.text.toString())
        // The Markdown's bold markers are consumed by the rendering, so "**Half** price" reads as
        // "Half price". The trim drops any whitespace the rendering leaves around the text.
        assertEquals("Half price", detail.binding.tvFullDescription.text.toString().trim())
        assertEquals(View.GONE, detail.binding.btnTts.visibility)
        assertEquals(View.GONE, detail.binding.ivPlayVideo.visibility)

        detail.binding.btnGotIt.performClick()
        main.supportFragmentManager.executePendingTransactions()
        // The safe cast yields null whether the container is empty or holds some other fragment,
        // so the check passes as long as the detail is gone.
        assertNull(main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? NotificationDetailFragment)
    }

    @Test
    fun aNotificationsVoicePlaysToItsEndThenItsButtonCanPlayAgain() {
        val main = AccountTest.main(MediaServer.signIn("09120000036"))
        val detail = NotificationDetailFragment()
        detail.arguments = Bundle().apply {
            putString("arg_title", "Voice note")
            putString("arg_desc", "Listen")
            // The voice link points to the media server's short tone, so playback reaches its end
            // without help from the test.
            putString("arg_voice", MediaServer.server.music.audioUrl(3))
            putBoolean("arg_is_seen", true)
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, detail).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()

        detail.binding.btnTts.performClick()
        // The loud icon is checked right after the click, with no wait, so the icon has to change
        // synchronously when playback starts.
        assertEquals(R.drawable.ic_volume_loud_card, shadowOf(detail.binding.ivTtsIcon.drawable).createdFromResId)
        // The player tells the detail's DelegatingHolder (kind 7) when the voice ends.
        MediaServer.await { !detail.isTtsPlaying }
        // The normal icon coming back, together with the player's flag being clear, is the state
        // in which a second tap can start the voice again.
        MediaServer.await { shadowOf(detail.binding.ivTtsIcon.drawable).createdFromResId == R.drawable.ic_volume }
        assertFalse(VoicePlayer.playing)
    }

    /** Formulas in a notification's Markdown go through the LaTeX plugin (DrawablesPlugin) that the detail adds. */
    @Test
    fun inlineAndBlockFormulasAreDrawnByJLatexMath() {
        // The platform creates the manifest's providers as the app starts (JLatexMath's hands it the context); Robolectric does not.
        Robolectric.setupContentProvider(JLatexMathInitProvider::class.java)
        val main = AccountTest.main(MediaServer.signIn("09120000037"))
        val detail = NotificationDetailFragment()
        detail.arguments = Bundle().apply {
            putString("arg_title", "Circles")
            // In a Kotlin string, \$ is a literal dollar sign. The first formula sits inline
            // within its sentence, and the second stands on its own lines between $$ lines after a
            // blank line.
            putString("arg_desc", "Area \$\$r^2\$\$ of one\n\n\$\$\nE = mc^2\n\$\$")
            putBoolean("arg_is_seen", true)
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, detail).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()

        // Each formula's source, without its $$, lies under a drawable span that the loader fills with the formula drawn.
        val text = detail.binding.tvFullDescription.text as Spanned
        assertEquals("Area r^2 of one\n\nE = mc^2", text.toString().trim())
        // The spans are sorted by their start offsets, so their order follows the text: the inline
        // r^2 comes first, then the block formula.
        val spans = text.getSpans(0, text.length, AsyncDrawableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("r^2", "E = mc^2"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // The drawables are filled in asynchronously, so the loop below waits until every span's
        // drawable has a result.
        MediaServer.await { spans.all { it.drawable.hasResult() } }
        for (span in spans) {
            val formula = span.drawable.result as JLatexMathDrawable
            // A zero width or height here would also make Bitmap.createBitmap on the next line
            // throw IllegalArgumentException.
            assertTrue(formula.intrinsicWidth > 0 && formula.intrinsicHeight > 0)
            // Drawing reads JLatexMath's fonts from the assets.
            formula.draw(Canvas(Bitmap.createBitmap(formula.intrinsicWidth, formula.intrinsicHeight, Bitmap.Config.ARGB_8888)))
        }
    }
}
