package app.core;

import java.util.ArrayList;

/**
 * Computes the lowest and highest offset reachable from a TreeGroup. It recurses through nested
 * groups that belong to other nodes and jumps between a node's start and end groups. Each child
 * group adds its own offset to n, and a group of a RootNode stops the recursion and returns n
 * unchanged.
 */
public final class ShiftBounds
{
    public TreeNode firstNode;
    public ArrayList nodes;

    /**
     * When this is its node's end group, the start group is also explored at n minus the node's
     * length, and that value less the start group's offset is a candidate; with n = 10, length 4
     * and start offset 2, the recursion starts at 6 and 4 is also counted.
     */
    public static long computeMinShift(final TreeGroup treeGroup, final long n) {
        final TreeNode node = treeGroup.node;
        if (node instanceof RootNode) {
            return n;
        }
        final ArrayList items = treeGroup.items;
        long min = n;
        for (int size = items.size(), i = 0; i < size; ++i) {
            final TreeItem treeItem = (TreeItem) items.get(i);
            if (treeItem instanceof TreeGroup) {
                final TreeGroup treeGroup2 = (TreeGroup)treeItem;
                if (treeGroup2.node != node) {
                    min = Math.min(min, computeMinShift(treeGroup2, treeGroup2.offset + n));
                }
            }
        }
        long min2 = min;
        if (treeGroup == node.endGroup) {
            final long j = node.getLength();
            final TreeGroup i = node.startGroup;
            final long n2 = n - j;
            min2 = Math.min(Math.min(min, computeMinShift(i, n2)), n2 - i.offset);
        }
        return min2;
    }

    /**
     * Mirror of computeMinShift: from a start group it explores the end group at n plus the node's
     * length, and also counts that value less the end group's offset.
     */
    public static long computeMaxShift(final TreeGroup treeGroup, final long n) {
        final TreeNode node = treeGroup.node;
        if (node instanceof RootNode) {
            return n;
        }
        final ArrayList items = treeGroup.items;
        long max = n;
        for (int size = items.size(), i = 0; i < size; ++i) {
            final TreeItem treeItem = (TreeItem) items.get(i);
            if (treeItem instanceof TreeGroup) {
                final TreeGroup treeGroup2 = (TreeGroup)treeItem;
                if (treeGroup2.node != node) {
                    max = Math.max(max, computeMaxShift(treeGroup2, treeGroup2.offset + n));
                }
            }
        }
        final long n2 = max;
        long n3;
        if (treeGroup == node.startGroup) {
            long j = node.getLength();
            final TreeGroup i = node.endGroup;
            j += n;
            n3 = Math.max(Math.max(max, computeMaxShift(i, j)), j - i.offset);
        }
        else {
            n3 = n2;
        }
        return n3;
    }
}
