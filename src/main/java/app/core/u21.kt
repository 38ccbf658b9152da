@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.input.nestedscroll.NestedScrollInternals
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import kotlinx.coroutines.CoroutineScope

/** R8's name of Compose ui's NestedScrollNode (SwitchLambda's case 11 hands its nested scope to the dispatcher). */
internal typealias u21 = NestedScrollNode

/** The node's nested coroutine scope: a private getter, reached through the library's own lambda (stubs/). */
internal fun u21.z0(): CoroutineScope = NestedScrollInternals.nestedCoroutineScope(this)
