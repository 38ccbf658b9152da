package app.core;

/**
 * A view that wraps a collapsible action view in a toolbar's menu.
 */
public interface CollapsibleActionViewCompat {
}
