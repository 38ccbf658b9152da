package app.core

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields the view itself, then all of its descendants depth-first.
suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    yield(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            // Children are visited in index order, and recursion depth equals tree depth.
            yieldViewTree(view.getChildAt(i))
        }
    }
}
