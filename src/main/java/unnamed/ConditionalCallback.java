/*
 * Zero-argument callback that runs the wrapped action only when the captured enabled flag is true,
 * and returns Unit either way.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

public final class ConditionalCallback extends Lambda implements Function0 {

  public final int variant;
  public final boolean enabled;
  public final Function0 action;

  public ConditionalCallback(boolean enabled, Function0 function, int variant) {
    super(0);
    this.variant = variant;
    this.enabled = enabled;
    this.action = function;
  }

  @Override
  public final Object invoke() {
    // All five branches, including default for variants above 3, share the same guard, so the
    // variant value changes nothing about the outcome.
    switch (variant) {
      case 0:
        {
          // Enabled is fixed at construction, so a callback built disabled never calls its action.
          if (enabled) {
            action.invoke();
          }
          return UnitValue.INSTANCE;
        }
      case 1:
        {
          if (enabled) {
            action.invoke();
          }
          return UnitValue.INSTANCE;
        }
      case 2:
        {
          if (enabled) {
            action.invoke();
          }
          return UnitValue.INSTANCE;
        }
      case 3:
        {
          if (enabled) {
            action.invoke();
          }
          return UnitValue.INSTANCE;
        }

      default:
        {
          if (enabled) {
            action.invoke();
          }
          return UnitValue.INSTANCE;
        }
    }
  }
}
