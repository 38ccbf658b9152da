/*
 * Closed float interval with both ends inclusive that exposes its bounds as boxed Comparable
 * values; all empty ranges are equal to each other and share one hash.
 */
package app.core;

public final class FloatRange implements FloatClosedRange {
  public final float start;

  public final float endInclusive;

  public FloatRange(float start, float endInclusive) {
    this.start = start;
    this.endInclusive = endInclusive;
  }

  public boolean contains(Comparable comparable) {
    // The argument must be a Number or the cast throws ClassCastException; e.g. 2..5 contains 5f
    // but not 5.1f.
    float f = ((Number) comparable).floatValue();
    return (f >= this.start && f <= this.endInclusive);
  }

  public boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
    float f = ((Number) comparable).floatValue();
    float f2 = ((Number) comparable2).floatValue();

    return f <= f2;
  }

  @Override
  public Comparable getStart() {
    return this.start;
  }

  @Override
  public Comparable getEndInclusive() {
    return this.endInclusive;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof FloatRange) {
      // Two empty ranges are equal whatever their bounds, e.g. 3..1 equals 9..0; otherwise both
      // bounds must match.
      if (!this.isEmpty() || !((FloatRange) other).isEmpty()) {
        FloatRange otherRange = (FloatRange) other;
        if (this.start != otherRange.start || this.endInclusive != otherRange.endInclusive) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (this.isEmpty()) {
      return -1;
    }
    return Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
  }

  @Override
  public boolean isEmpty() {
    // Written as a negated <= so a NaN bound also makes the range empty.
    return !(this.start <= this.endInclusive);
  }

  @Override
  public String toString() {
    return this.start + ".." + this.endInclusive;
  }
}
