/*
 * Keeps Coil's painter helper as a composable lambda and invokes it from code that passes the
 * composer by hand.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/** Coil's rememberAsyncImagePainter(model, placeholder, error). */
object AsyncPainters {
    private val painter: @Composable (Any?, Painter?, Painter?) -> AsyncImagePainter = { model, placeholder, error ->
        rememberAsyncImagePainter(model, placeholder = placeholder, error = error)
    }

    /**
     * The caller's changed bits are dropped and 0 is passed, so the lambda re-reads every argument
     * instead of skipping on them.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun remember(model: Any?, placeholder: Painter?, error: Painter?, composer: Composer, changed: Int): AsyncImagePainter =
        (painter as Function5<Any?, Painter?, Painter?, Composer, Int, AsyncImagePainter>).invoke(model, placeholder, error, composer, 0)
}
