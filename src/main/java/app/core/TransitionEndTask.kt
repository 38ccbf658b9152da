package app.core

import android.view.ViewGroup

/**
 * What runs when a fragment transition has gone back to its start (DispatchLambda3 case 16): the
 * effect's operations apply their final states in the container.
 */
class TransitionEndTask(
    @JvmField val effect: androidx.fragment.app.g,
    @JvmField val kind: Int,
    @JvmField val container: ViewGroup
) : Runnable {
    override fun run() {
        effect.applyFinalStates(container)
    }
}

/** Runs the seekable transition [controller] back to its start, then [onEnd]. */
fun androidx.fragment.app.FragmentTransitionImpl.runAfterTransition(controller: Any, onEnd: Runnable) {
    animateToStart(controller, onEnd)
}
