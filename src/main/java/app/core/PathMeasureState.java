/*
 * Groups the start and end path states built by Intrinsics.createPath with a PathMeasureWrapper
 * around a new android PathMeasure.
 */
package app.core;

import android.graphics.PathMeasure;

/**
 * Holds two paths and a path measure wrapper.
 */
public final class PathMeasureState {
  public final MutableState startState;
  public final PathMeasureWrapper pathMeasure;
  public final MutableState endState;

  public PathMeasureState() {
    this.startState = Intrinsics.createPath();
    this.pathMeasure = new PathMeasureWrapper(new PathMeasure());
    this.endState = Intrinsics.createPath();
  }
}
