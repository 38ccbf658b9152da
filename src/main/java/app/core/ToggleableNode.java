/*
 * Toggleable node that passes its chain and flag to AbstractNode unchanged.
 */
package app.core;

public class ToggleableNode extends AbstractNode implements Toggleable {
    public ToggleableNode(Chain chain, boolean z) {
        super(chain, z);
    }
}
