@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.node.LayoutNodeLayoutDelegate

/**
 * R8's name of Compose ui's measure-pass delegate (SwitchLambda's case 0 is its layout-children block,
 * which the served delegate keeps private and runs from its `layoutChildren()`).
 */
internal typealias JA0 = LayoutNodeLayoutDelegate.MeasurePassDelegate
