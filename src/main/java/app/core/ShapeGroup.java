/*
 * Named list of shapes with a closed flag that acts as a content factory, creating a ContentGroup
 * from the host, the options, this group and the layer.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
   public final String name;
   public final List shapes;
   public final boolean closed;

   public ShapeGroup(String name, List shapes, boolean closed) {
      this.name = name;
      this.shapes = shapes;
      this.closed = closed;
   }

   @Override
   public ListUpdater createContent(RenderHost drawable, LayerInfo layer, ContentOptions contentModel) {
      return new ContentGroup(drawable, contentModel, this, layer);
   }

   public String toString() {
      // Prints the shape list through Arrays.toString, for example ShapeGroup{name='a' Shapes:
      // [...]}.
      return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
   }
}
