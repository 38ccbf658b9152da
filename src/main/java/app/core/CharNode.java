/*
 * Visitable node holding a character and a count; accept passes the node itself to the visitor.
 */
package app.core;

public final class CharNode extends AbstractNode {
    
    public char symbol;
    public int count;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
