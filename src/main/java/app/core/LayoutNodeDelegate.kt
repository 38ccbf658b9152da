package app.core

/**
 * A layout node's layout delegate (`CA0.u()`) as `DispatchLambda`'s last case reads it: the measure
 * state it marks dirty, and the relayout pending on the node, if any, which it marks scheduled.
 */
class LayoutNodeDelegate {
    class MeasureState {
        var dirty = false
    }

    class PendingRelayout {
        var scheduled = false
    }

    val measureState = MeasureState()
    var pendingRelayout: PendingRelayout? = null
}
