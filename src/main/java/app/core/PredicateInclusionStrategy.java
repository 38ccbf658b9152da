/*
 * Lets a two-argument function decide whether a text segment's bounds count as inside the area.
 */
package app.core;

import android.graphics.RectF;
import android.text.Layout;

public final class PredicateInclusionStrategy implements Layout.TextInclusionStrategy {
  public final SuspendFunction2 predicate;

  public PredicateInclusionStrategy(SuspendFunction2 predicate) {
    this.predicate = predicate;
  }

  @Override
  public boolean isSegmentInside(RectF segmentBounds, RectF areaBounds) {
    // The function must return a non-null Boolean, or the cast or the unboxing throws.
    return (Boolean) predicate.invoke(segmentBounds, areaBounds);
  }
}
