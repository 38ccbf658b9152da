/*
 * Describes one named, indexed shape in a layer, with a hidden flag; createContent wraps it with
 * the host and layer in a ShapePathContent, ignoring the composition.
 */
package app.core;

public final class ShapePath implements ContentFactory {
  public final String name;
  public final int index;
  public final AnimatableShapeValue shape;
  public final boolean hidden;

  public ShapePath(String name, int index, AnimatableShapeValue shape, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shape = shape;
    this.hidden = hidden;
  }

  @Override
  public ListUpdater createContent(RenderHost renderHost, RenderComposition snackbarState, RenderLayer filterChipState) {
    return new ShapePathContent(renderHost, filterChipState, this);
  }

  @Override
  public String toString() {
    // Only name and index appear; shape and hidden are left out.
    return PathBuilder2.appendIntAndChar(new StringBuilder("ShapePath{name=").append(name).append(", index="), index, '}');
  }
}
