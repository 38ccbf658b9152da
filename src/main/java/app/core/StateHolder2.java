/*
 * Contract for getting, setting and merging three ValueNode values into one.
 */
package app.core;

public interface StateHolder2 {
    ValueNode getValue();

    void setValue(ValueNode valueNode);

    ValueNode merge(ValueNode valueNode, ValueNode valueNode2, ValueNode valueNode3);
}
