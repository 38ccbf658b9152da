// material3's LocalContentColor under the name the composables consume it by, read as the app's boxed colour
// (ColorValue): the current content colour, computed from the real local wherever it is read.
package app.core

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object ContentColorLocals {
    @JvmField
    val LocalContentColor: CompositionLocal<ColorValue> = compositionLocalWithComputedDefaultOf {
        ColorValue(androidx.compose.material3.LocalContentColor.currentValue.value.toLong())
    }
}
