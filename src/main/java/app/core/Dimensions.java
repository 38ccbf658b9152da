/*
 * Mutable holder for a width, a height and a float scale.
 */
package app.core;

public final class Dimensions {
    public int height;
    public float scale;
    public int width;
}
