/*
 * Mutable integer rectangle whose width and height are edge differences, so they are negative when
 * the edges are inverted.
 */
package app.core;

public final class IntRect2 {
  public int top;
  public int bottom;
  public int left;
  public int right;

  public int getHeight() {
    return this.bottom - this.top;
  }

  public int getWidth() {
    return this.right - this.left;
  }
}
