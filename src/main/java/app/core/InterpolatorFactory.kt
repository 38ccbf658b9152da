package app.core

import android.graphics.Path
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** Path interpolators (PathInterpolatorCompat): a cubic bezier's, or a path's. */
object InterpolatorFactory {
    @JvmStatic fun cubic(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2)

    @JvmStatic fun fromPath(path: Path): Interpolator = PathInterpolatorCompat.create(path)
}
