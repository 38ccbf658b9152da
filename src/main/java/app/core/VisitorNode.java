/*
 * Dispatches a visitor back to this node by calling visitNode with it.
 */
package app.core;

public final class VisitorNode extends Node {

    @Override
    public final void accept(Visitor visitor) {
        visitor.visitNode(this);
    }
}
