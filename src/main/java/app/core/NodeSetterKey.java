package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One of the runtime's layout-node setters (ComposeUiNode.SetModifier, SetMeasurePolicy, ...), as
 * the block that Composer.apply runs on the node.
 */
public final class NodeSetterKey implements NodeSetter, uH, NodeUpdater {
    private final Function2 setter;

    public NodeSetterKey(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        setter.invoke(node, value);
        return Unit.INSTANCE;
    }
}
