package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ixnevia.zigap.model.websearch.ChosenUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's Compose host of the chat rows (SafeComposeView, as ChatAdapter makes one a row) draws a web-search source card and redraws on new content. */
@RunWith(RobolectricTestRunner::class)
class SafeComposeViewTest {
    private fun texts(view: SafeComposeView): List<String> {
        ShadowLooper.idleMainLooper()
        val root = view.getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(false)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
    }

    /** As SearchAnswerViewHolder hands its row to the view: a composable lambda called with the composer. */
    private fun showSource(view: SafeComposeView, url: String) {
        val content: @Composable () -> Unit = { renderSourceChip(ChosenUrl(null, url, null, null, null, null, null)) }
        val lambda = composableLambdaInstance(url.hashCode(), true, content)
        view.setContent(object : SuspendFunction2 {
            override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke(composer as Composer, changed as Int)
        })
    }

    @Test
    fun aSourceCardShowsItsSiteAndTheViewRedrawsWithTheNextOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = SafeComposeView(activity)
        activity.setContentView(view)

        showSource(view, "https://example.org/news/1")
        assertEquals(listOf("E", "example.org"), texts(view).filter { it.isNotBlank() })

        // New content recomposes the view's own restart scope.
        showSource(view, "https://persian.test/a")
        assertEquals(listOf("P", "persian.test"), texts(view).filter { it.isNotBlank() })
    }
}
