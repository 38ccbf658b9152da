/*
 * Turns SVG-style path data into an android.graphics.Path through androidx.core's PathParser.
 */
package app.core

import android.graphics.Path
import androidx.core.graphics.PathParser

/** androidx.core's path-data parser. */
object CoreFunctions {
    @JvmStatic fun parsePathData(pathData: String): Path = PathParser.createPathFromPathData(pathData)
}
