@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.findActiveFocusNode

/** The focused node at or under [node] (Compose UI's focus traversal; null when none has focus). */
fun findFocusTarget(node: FocusNode): FocusNode? = (node as FocusTargetNode).findActiveFocusNode()
