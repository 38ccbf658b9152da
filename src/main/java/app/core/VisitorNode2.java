/*
 * A block node whose accept method hands the node itself to the visitor's visitNode2.
 */
package app.core;

public final class VisitorNode2 extends BlockNode {
    public VisitorNode2() {
    }

    @Override // app.core.BlockNode
    public final void accept(NodeVisitor visitor) {
        visitor.visitNode2(this);
    }
}
