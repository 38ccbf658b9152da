@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlinx.coroutines.CoroutineScope

/** R8's name of Compose ui's NestedScrollDispatcher (SwitchLambda's case 10 is its calculateNestedScrollScope default). */
internal typealias r21 = NestedScrollDispatcher

/** The scope the dispatcher's node gave it. */
internal val r21.c: CoroutineScope? get() = scope
