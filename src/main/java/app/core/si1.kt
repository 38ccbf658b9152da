@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.window.PopupLayout

/** R8's name of Compose's PopupLayout (SwitchLambda's case 18 is its `canCalculatePosition`). */
internal typealias si1 = PopupLayout
