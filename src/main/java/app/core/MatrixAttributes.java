/*
 * Abstract graphic element that holds a transform matrix, a tag and four attribute sets (fill,
 * bounds, stroke and clip) behind getters and setters required by its interfaces. Each set starts
 * as null, meaning unset, and the setters store the given HashSet itself. Changes the caller later
 * makes to that set are therefore seen here.
 */
package app.core;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class MatrixAttributes extends GraphicElement implements Transformable, ConditionalElement {

   /**
    * Stays null until setFillSet runs, so every getter of these sets can return null and callers
    * must check for it.
    */
   public Set fillSet = null;

   public String tag = null;

   public Set boundsSet = null;

   public Set strokeSet = null;

   public Set clipSet = null;

   /**
    * Has a setter here but no getter; it is read through the field itself.
    */
   public Matrix matrix;

   @Override
   public final Set getBoundsSet() {
      return this.boundsSet;
   }

   @Override
   public final String getTag() {
      return this.tag;
   }

   @Override
   public final void setFillSet(HashSet set) {
      this.fillSet = set;
   }

   @Override
   public final Set getFillSet() {
      return this.fillSet;
   }

   @Override
   public final void setClipSet(HashSet set) {
      this.clipSet = set;
   }

   @Override
   public final void setTag(String tag) {
      this.tag = tag;
   }

   @Override
   public final void setStrokeSet(HashSet set) {
      this.strokeSet = set;
   }

   @Override
   public final void setBoundsSet(HashSet set) {
      this.boundsSet = set;
   }

   @Override
   public final void setMatrix(Matrix matrix) {
      this.matrix = matrix;
   }

   @Override
   public final Set getStrokeSet() {
      return this.strokeSet;
   }

   @Override
   public final Set getClipSet() {
      return this.clipSet;
   }
}
