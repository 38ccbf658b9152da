/*
 * Keeps a block node's parent to other block nodes: the setter rejects anything else, so the
 * getter's cast holds.
 */
package app.core;

public abstract class BlockNode extends Node {

    @Override
    public final Node getParentBlock() {
        return (BlockNode) parent;
    }

    @Override
    public final void setParentBlock(Node parent) {

        if (!(parent instanceof BlockNode))
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");

        this.parent = parent;
    }
}
