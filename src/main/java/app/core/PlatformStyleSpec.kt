package app.core

import androidx.compose.ui.text.PlatformTextStyle

/** R8's name of Compose's PlatformTextStyle, made with its defaults; TextStyleSpec takes it. */
class PlatformStyleSpec {
    val style: PlatformTextStyle = PlatformTextStyle()
}
