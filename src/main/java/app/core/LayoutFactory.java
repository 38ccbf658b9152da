/*
 * Creates the layout entry for a given index on request.
 */
package app.core;

public interface LayoutFactory {

    LayoutEntry createLayout(int index);
}
