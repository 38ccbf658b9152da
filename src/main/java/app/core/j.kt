package app.core

import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

/** R8's name of Coil's request utilities. */
object j {
    /**
     * Whether a result of another size may serve [request] (Coil's allowInexactSize): by its precision; for
     * AUTOMATIC, when an image view both targets and sizes it, or no size resolver was set.
     */
    @JvmStatic
    fun a(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.target
            val resolver = request.sizeResolver
            (target is ViewTarget<*> && target.view is ImageView && resolver is ViewSizeResolver<*> &&
                resolver.view === target.view) || request.defined.sizeResolver == null
        }
    }
}
