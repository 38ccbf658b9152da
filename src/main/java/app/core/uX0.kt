@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.modifier.ModifierLocalManager

/** R8's name of Compose's ModifierLocalManager (SwitchLambda's case 7 is its triggerUpdates). */
internal typealias uX0 = ModifierLocalManager
