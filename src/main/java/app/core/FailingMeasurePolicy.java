/*
 * Base measure policy whose subclasses supply measurement only: any intrinsic width or height
 * query fails with the stored message.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import java.util.List;

/**
 * Measure policy whose intrinsic measurements are not supported: each of them throws
 * an {@link IllegalStateException} carrying the given message.
 */
public abstract class FailingMeasurePolicy implements MeasurePolicy {
  /**
   * Message text used for every intrinsic-query exception; it is read at throw time through
   * toString, so it must be non-null then.
   */
  public final String message;

  public FailingMeasurePolicy(String message) {
    this.message = message;
  }

  @Override
  public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int i) {
    throw new IllegalStateException(message.toString());
  }

  @Override
  public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int i) {
    throw new IllegalStateException(message.toString());
  }

  @Override
  public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int i) {
    throw new IllegalStateException(message.toString());
  }

  @Override
  public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int i) {
    throw new IllegalStateException(message.toString());
  }
}
