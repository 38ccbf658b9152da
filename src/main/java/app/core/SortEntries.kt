@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.outerMergingSemantics

/**
 * Compose's LayoutNode and NodeCoordinator under names of their own: the build's app.core.LayoutNode shadows the
 * first in the package, and a declared type of an internal class reads only through a typealias.
 */
internal typealias ComposeLayoutNode = androidx.compose.ui.node.LayoutNode

internal typealias ComposeNodeCoordinator = NodeCoordinator

/**
 * The names SortEntry (Compose ui's SemanticsNode) calls, handed on to Compose ui's own members: its
 * factory of a node for a layout node, the layout node's outer merging semantics node, a node's
 * coordinator of a kind, a config's value of a key, the layout node's members under their getter
 * names, and the bounds of a coordinator as a Rect2.
 */
internal object SortEntries {
    /** The entry of a layout node holding semantics: its first semantics modifier node and its collapsed config. */
    fun create(layoutNode: ComposeLayoutNode, useMergedTree: Boolean): SortEntry = SortEntry(
        layoutNode.nodes.head(Nodes.Semantics)!!.node,
        useMergedTree,
        layoutNode,
        layoutNode.collapsedSemantics ?: SemanticsConfiguration()
    )

    fun outerSemanticsNode(layoutNode: ComposeLayoutNode): SemanticsModifierNode? = layoutNode.outerMergingSemantics
}

internal object CoordinatorLookup {
    /** The coordinator of the node's kind (a NodeKind mask). */
    fun requireCoordinator(node: DelegatableNode, kind: Int): NodeCoordinator = node.requireCoordinator(NodeKind<Any>(kind))
}

internal object ConfigLookup {
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}

internal val ComposeLayoutNode.id: Int get() = semanticsId

internal fun ComposeLayoutNode.getParentLayoutInfo(): ComposeLayoutNode? = parent

internal fun ComposeLayoutNode.getSemanticsConfiguration(): SemanticsConfiguration? = collapsedSemantics

internal fun ComposeLayoutNode.getZSortedChildren() = zSortedChildren

internal fun ComposeLayoutNode.isAttached(): Boolean = isAttached

/** A coordinator's tail node, which is attached while the coordinator is. */
internal fun NodeCoordinator.getTreeState(): Modifier.Node = tail

internal fun OrderComposables.getBoundsInParent(coordinates: LayoutCoordinates): Rect2 = coordinates.boundsInParent().toRect2()

internal fun OrderComposables.getRoot(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()

/** The bounds of source in these coordinates, clipped to them when clipBounds is set. */
internal fun LayoutCoordinates.boundsInRoot(source: LayoutCoordinates, clipBounds: Boolean): Rect2 =
    localBoundingBoxOf(source, clipBounds).toRect2()

private fun Rect.toRect2() = Rect2(left, top, right, bottom)
