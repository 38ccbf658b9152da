@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// The onboarding cases of R8-merged grab-bags whose other cases need the screens of other parts
// (the subscription history filter, profile editing, Clarity, text-field internals), which stay left
// out: each function has the name and arguments of the grab-bag's constructor and does what its
// onboarding case does.

/** The step back button (CoroutineLambda with the focus manager and a step counter). */
fun CoroutineLambda(focusManager: FocusManager, kind: Int, counter: Counter): Function0<Any?> = {
    focusManager.clearFocus()
    if (counter.current() > 0) counter.setCurrent(counter.current() - 1)
    Unit
}

