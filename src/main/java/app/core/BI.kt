package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** R8's name of Compose ui's composition locals (SwitchLambda's case 28): f LocalDensity. */
object BI {
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
}
