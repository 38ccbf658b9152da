package app.core

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import coil.compose.AsyncImage

/**
 * The image composable that `ComposeContentLambda` restarts, in its plainest form: the model drawn through Coil with
 * foundation's `Image` arguments, and a tap handed to `onClick` with the hosting view.
 */
object ComposableContent {
    @JvmStatic
    @Composable
    fun render(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
        onClick: ClickHandler? = null,
    ) {
        val view = LocalView.current
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = if (onClick == null) modifier else modifier.clickable { onClick.onClick(view) },
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
