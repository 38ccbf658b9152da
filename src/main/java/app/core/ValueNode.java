package app.core;

/**
 * A node of a merged value (StateHolder2).
 */
public interface ValueNode {
}
