/*
 * An immutable pairing of a vector image with its config flags, with value equality and a readable
 * toString.
 */
package app.core;

/** Pairs an image vector with its configuration flags. */
public final class ImageVectorEntry {

  public final VectorImage imageVector;

  public final int configFlags;

  public ImageVectorEntry(VectorImage imageVector, int configFlags) {
    this.imageVector = imageVector;
    this.configFlags = configFlags;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ImageVectorEntry)) {
      return false;
    }
    ImageVectorEntry o = (ImageVectorEntry) other;
    return Intrinsics.areEqual(this.imageVector, o.imageVector) && this.configFlags == o.configFlags;
  }

  @Override
  public final int hashCode() {
    // imageVector must be non-null here, although equals accepts null. Example: vector hash 5 and
    // flags 2 give 5 × 31 + 2 = 157.
    return this.imageVector.hashCode() * 31 + this.configFlags;
  }

  @Override
  public final String toString() {
    return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags="
        + this.configFlags + ')';
  }
}
