@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// The onboarding cases of R8-merged grab-bags whose other cases need the screens of other parts
// (the subscription history filter, profile editing, Clarity, text-field internals), which stay left
// out: each function has the name and arguments of the first commit's constructor and does what its
// onboarding case does.

/** ComposeBranchLambda case 1: the date picked on the wheels is kept and marked as given. */
fun ComposeBranchLambda(year: Any?, month: Any?, day: Any?, given: Any?, branch: Int): gi0 = object : gi0 {
    override fun invoke(y: Any?, m: Any?, d: Any?): Any? {
        (year as MutableIntState).intValue = (y as Number).toInt()
        (month as MutableIntState).intValue = (m as Number).toInt()
        (day as MutableIntState).intValue = (d as Number).toInt()
        (given as MutableState<Any?>).value = true
        return Unit
    }
}

/** The step back button (CoroutineLambda with the focus manager and a step counter). */
fun CoroutineLambda(focusManager: FocusManager, kind: Int, counter: Counter): Function0<Any?> = {
    focusManager.clearFocus()
    if (counter.current() > 0) counter.setCurrent(counter.current() - 1)
    Unit
}

