package app.core

/**
 * A layout node's positioned callback: its source gives the listener set at the time it runs
 * (DispatchLambda3 case 28).
 */
class LayoutCallbacks(@JvmField val source: Source) {
    class Source {
        @JvmField var listener: ((LayerCoordinates) -> Any?)? = null

        fun currentListener(): ((LayerCoordinates) -> Any?)? = listener
    }
}
