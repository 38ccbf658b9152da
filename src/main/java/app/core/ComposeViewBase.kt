package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Compose's AbstractComposeView, whose content the subclass renders through the composer it is
 * handed.
 */
abstract class ComposeViewBase(context: Context) : AbstractComposeView(context) {
    @Composable
    override fun Content() {
        renderContent(currentComposer, 0)
    }

    abstract fun renderContent(parentComposition: Composer, changed: Int)
}
