package app.core

/** Places a layout node: its outer coordinator is what its parent places (DispatchLambda3 case 26). */
class PlacementDelegate(@JvmField val layoutNode: LayoutTreeNode, private val outer: LayerCoordinator) {
    fun outerLayer(): LayerCoordinator = outer
}
