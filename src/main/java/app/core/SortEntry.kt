/*
 * Wraps one Compose layout node and its semantics configuration as a node of a semantics tree that
 * can be walked in merged or unmerged form. Children are found by descending the layout tree in
 * z-order and stopping at the nearest nodes that carry semantics, so layers without semantics are
 * transparent. In the merged form a merging node absorbs the properties of its non-merging
 * descendants through each key's merge policy. It also lists only its nearest merging descendants
 * as children. Fake entries carrying only a role or the first content description can be added to
 * a merging node's children; they take their coordinator from that parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CoreSemanticsModifierNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * outerCoordinator serves only as the fallback when the layout node has no outer semantics node.
 */
class SortEntry(
    val outerCoordinator: Modifier.Node,
    val useMergedTree: Boolean,
    val layoutNode: ComposeLayoutNode,
    val config: SemanticsConfiguration
) {
    /**
     * True only for entries built by createFakeNode; such entries report no children and resolve
     * their coordinator through parent.
     */
    var isFake: Boolean = false
    /**
     * Set only on fake entries; for real entries findMergingAncestor searches the layout tree
     * instead.
     */
    var parent: SortEntry? = null

    val semanticsId = layoutNode.id

    /**
     * The merged form applies only when the entry was built for the merged tree and its config
     * merges descendants.
     */
    fun isMergingSemantics() = useMergedTree && config.isMergingSemanticsOfDescendants

    /**
     * A merging entry gets a fresh copy, so its own config is never mutated; a non-merging entry
     * returns config itself, not a copy.
     */
    fun getMergedConfig(): SemanticsConfiguration {
        if (isMergingSemantics()) {
            val semanticsConfiguration = SemanticsConfiguration()
            semanticsConfiguration.isMergingSemanticsOfDescendants = config.isMergingSemanticsOfDescendants
            semanticsConfiguration.isClearingSemantics = config.isClearingSemantics

            // The node's own properties are copied in first, so descendant values are merged onto
            // them rather than replacing them.
            for (entry in config) semanticsConfiguration[entry.key as SemanticsPropertyKey<Any?>] = entry.value

            mergeDescendantsInto(semanticsConfiguration)
            return semanticsConfiguration
        } else {
            return config
        }
    }

    /**
     * Merge the semantics of all non-merging descendants into [currentConfig],
     * which is mutated to reflect the merged state.
     */
    fun mergeDescendantsInto(currentConfig: SemanticsConfiguration) {
        // Nothing below a node that clears semantics is merged.
        if (config.isClearingSemantics) {
            return
        }
        // Fake and deactivated children are left out of the merge.
        val childrenList = getChildrenList(false, false)
        val size = childrenList.size
        for (i in 0 until size) {
            val child = childrenList[i]
            // A merging child and its whole subtree are skipped, since it forms its own merged
            // unit.
            if (!child.isMergingSemantics()) {
                // Merge all properties of the child onto currentConfig.
                for (entry in child.config) {
                    val key = entry.key
                    val newValue = entry.value
                    @Suppress("UNCHECKED_CAST")
                    val oldValue = ConfigLookup.getOrNull(currentConfig, key)
                    key as SemanticsPropertyKey<Any?>
                    // oldValue is null when the key is not yet present; the key's merge policy
                    // decides how the two values combine.
                    val mergedValue = key.mergePolicy.invoke(oldValue, newValue)
                    // A null merge result leaves currentConfig unchanged for that key.
                    if (mergedValue != null) {
                        currentConfig[key] = mergedValue
                    }
                }

                // A clearing child still contributes its own properties, but the early return at
                // the top stops its descendants from being merged.
                child.mergeDescendantsInto(currentConfig)
            }
        }
    }

    /**
     * ignoreFake false and includeFakeNodes true, so a clearing node reports no children and fake
     * nodes are included.
     */
    val children: List<SortEntry>
        get() = getChildrenForMerge(false, true, false)

    /**
     * The default of ignoreFake reduces to !useMergedTree: true for an unmerged entry, false for a
     * merged one.
     */
    fun getChildrenForMerge(ignoreFake: Boolean = !useMergedTree.not() && false ||  !useMergedTree, includeFakeNodes: Boolean = false, includeDeactivated: Boolean = false): List<SortEntry> {
        // Returns empty only when ignoreFake is false and this config clears semantics.
        if (!(ignoreFake || !config.isClearingSemantics)) {
            return emptyList()
        }
        // In the merged form children are the nearest merging descendants, and the fake and
        // deactivated flags are not used.
        return if (isMergingSemantics()) {
            val mergingChildren = ArrayList<SortEntry>()
            collectMergingNodes(mergingChildren)
            return mergingChildren
        } else {
            getChildrenList(includeFakeNodes, includeDeactivated)
        }
    }


    /**
     * A merging child is added without descending; a non-merging child is searched further unless
     * it clears semantics, in which case its subtree is dropped.
     */
    fun collectMergingNodes(mergingChildren: MutableList<SortEntry>) {
        val childrenList = getChildrenList(false, includeDeactivated = false)
        val size = childrenList.size
        for (i in 0 until size) {
            val child = childrenList[i]
            if (child.isMergingSemantics()) {
                mergingChildren.add(child)
            } else {
                if (!child.config.isClearingSemantics) {
                    child.collectMergingNodes(mergingChildren)
                }
            }
        }
    }

    fun getChildrenList(includeFakeNodes: Boolean, includeDeactivated: Boolean): List<SortEntry> {
        if (isFake) {
            return emptyList()
        }

        val unmergedChildren = ArrayList<SortEntry>()
        collectSemanticsNodes(layoutNode, unmergedChildren, includeDeactivated)
        if (includeFakeNodes) {
            // The role node is added only for a merging config that already has at least one real
            // child.
            val role = ConfigLookup.getOrNull(config, SemanticsProperties.Role) as Role?
            if (role != null && config.isMergingSemanticsOfDescendants && unmergedChildren.isNotEmpty()) {
                unmergedChildren.add(createFakeNode(role) { this.role = role })
            }
            if (config.contains(SemanticsProperties.ContentDescription) && unmergedChildren.isNotEmpty()
                && config.isMergingSemanticsOfDescendants
            ) {
                val descriptions = ConfigLookup.getOrNull(config, SemanticsProperties.ContentDescription) as List<*>?
                val text = descriptions?.firstOrNull() as String?
                if (text != null) {
                    // Inserted at index 0, so real children [A, B] with both fake nodes end up as
                    // [description, A, B, role].
                    unmergedChildren.add(0, createFakeNode(null) { contentDescription = text })
                }
            }
        }

        return unmergedChildren
    }

    /**
     * Returns Rect2.Zero when there is no coordinator or it is not attached.
     */
    fun getBoundsInParent() =
        getOuterCoordinator()?.run {
            if (getTreeState().isAttached) {
                OrderComposables.getBoundsInParent(this)
            } else {
                null
            }
        } ?: Rect2.Zero
    /**
     * Same fallback as getBoundsInParent, but measured in root coordinates.
     */
    fun getBoundsInRoot() =
        getOuterCoordinator()?.run {
            if (getTreeState().isAttached) {
                OrderComposables.getRoot(this).boundsInRoot(this, true)
            } else {
                null
            }
        } ?: Rect2.Zero

    fun getOuterCoordinator(): ComposeNodeCoordinator? {
        return if (isFake) {
            // A fake entry has no layout of its own, so it borrows the coordinator of its parent
            // entry.
            findMergingAncestor()?.getOuterCoordinator()
        } else {
            val semanticsNode = SortEntries.outerSemanticsNode(layoutNode)
            // 8 is the semantics node kind mask.
            CoordinatorLookup.requireCoordinator(
                semanticsNode ?: outerCoordinator,
                8
            )
        }
    }

    /**
     * Returns the parent if set. Otherwise, in the merged tree, it looks for the nearest ancestor
     * that merges descendants. Failing that, it takes the nearest ancestor carrying semantics.
     * Each call builds a new entry through SortEntries.create.
     */
    fun findMergingAncestor(): SortEntry? {
        val parent = this.parent
        if (parent != null) {
            return parent
        }
        var node: ComposeLayoutNode? = null
        if (useMergedTree) {
            node = layoutNode.getParentLayoutInfo()
            while (node != null) {
                if (node.getSemanticsConfiguration()?.isMergingSemanticsOfDescendants == true) {
                    break
                }
                node = node.getParentLayoutInfo()
            }
        }
        if (node == null) {
            node = layoutNode.getParentLayoutInfo()
            while (node != null && !node.nodes.has(8)) {
                node = node.getParentLayoutInfo()
            }
        }
        if (node == null) {
            return null
        }
        return SortEntries.create(node, useMergedTree)
    }

    /**
     * True only for a real entry with no children, fake ones included, whose layout ancestors
     * never merge descendants.
     */
    fun hasNoMergingAncestor(): Boolean {
        if (!isFake && children.isEmpty()) {
            var node = layoutNode.getParentLayoutInfo()
            while (node != null) {
                if (node.getSemanticsConfiguration()?.isMergingSemanticsOfDescendants == true) {
                    break
                }
                node = node.getParentLayoutInfo()
            }
            return node == null
        }
        return false
    }

    fun createFakeNode(role: Role?, block: SemanticsPropertyReceiver.() -> Unit): SortEntry {
        // A fake config neither merges nor clears, so merging walks treat it as a plain leaf.
        val semanticsConfiguration =
            SemanticsConfiguration()
                .apply { isMergingSemanticsOfDescendants = false }.apply { isClearingSemantics = false }
        // The config is filled by block before the entry is built. The same block also backs the
        // semantics node.
        block.invoke(semanticsConfiguration)
        // The id offset keeps fake ids apart from the real one: for semanticsId 5 the role node
        // gets 1000000005 and the description node 2000000005.
        val fakeNode = SortEntry(
            outerCoordinator = CoreSemanticsModifierNode(false, false, block),
            useMergedTree = false,
            layoutNode = ComposeLayoutNode(
                true,
                semanticsId + (if (role != null) 1000000000 else 2000000000)
            ),
            config = semanticsConfiguration
        ).also {
            it.isFake = true
            // parent is what getOuterCoordinator and findMergingAncestor use to resolve a fake
            // entry.
            it.parent = this
        }

        return fakeNode
    }

    /**
     * Detached nodes are skipped, and so are deactivated ones unless includeDeactivated is set.
     * Descent stops at each node carrying semantics, and nodes without semantics are searched
     * through.
     */
    fun collectSemanticsNodes(
        root: ComposeLayoutNode,
        destination: MutableList<SortEntry>,
        includeDeactivated: Boolean
    ) {
        val zSortedChildren = root.getZSortedChildren()
        val size = zSortedChildren.size
        // Needed because the do-while below runs its body at least once.
        if (size <= 0) return
        val content = zSortedChildren.content
        var i = 0
        do {
            val element = content[i] as ComposeLayoutNode
            if (element.isAttached() && (includeDeactivated || !element.isDeactivated)) {
                if (element.nodes.has(8)) {
                    destination.add(SortEntries.create(element, useMergedTree))
                } else {
                    collectSemanticsNodes(element, destination, includeDeactivated)
                }
            }
            i++
        } while (i < size)
    }
}
