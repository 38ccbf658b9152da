package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * material3's tab content (its private TabBaselineLayout) under R8's name: the icon, when there is one,
 * above the text, centred.
 */
object ExpandableKt {
    @JvmStatic
    @Composable
    fun render(text: (@Composable () -> Unit)?, icon: (@Composable () -> Unit)?) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            icon?.invoke()
            text?.invoke()
        }
    }
}
