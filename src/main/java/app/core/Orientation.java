/*
 * Two axes; ScrollableNode checks its drag axis against Vertical to choose the page scroll
 * direction.
 */
package app.core;

public enum Orientation {
    Vertical,
    Horizontal
}
