/*
 * Adapts a two-argument composable call to one of four button composables chosen by variant. It
 * forwards the captured action, selected and enabled values plus recomputed flags, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import app.core.ComposeUtils;
import app.core.FlowUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.MiscUtils;
import app.core.SuspendFunction2;
import app.core.UnitValue;

public final class ComposableWrapper extends Lambda implements SuspendFunction2 {

  public final int variant;
  public final Function0 action;
  public final boolean selected;
  public final boolean enabled;
  /**
   * Flags captured at construction. Each invoke ORs in 1 before passing them through
   * ComposeUtils.updateChangedFlags.
   */
  public final int changedFlags;

  public ComposableWrapper(
      Function0 action, boolean selected, boolean enabled, int changedFlags, int variant) {
    super(2);
    this.variant = variant;
    this.action = action;
    this.selected = selected;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object o1, Object i) {
    Composer composer = (Composer) o1;
    int intVal = ((Number) i).intValue();
    // Variants 0 and 1 call a_2.a and a_2.b, variant 2 calls PaginationButton, and any other value
    // calls PlayPauseButton; for example, variant 7 still ends in PlayPauseButton.
    switch (variant) {
      case 0:
        {
          // With changedFlags 0, the value handed to updateChangedFlags is 1, so bit 1 is set
          // whatever was captured.
          int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
          io.sentry.config.a_2.a(action, selected, enabled, composer, updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 1:
        {
          int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
          io.sentry.config.a_2.b(action, selected, enabled, composer, updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 2:
        {
          int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
          MiscUtils.PaginationButton(action, selected, enabled, composer, updatedFlags);
          return UnitValue.INSTANCE;
        }
      default:
        {
          int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
          FlowUtils.PlayPauseButton(action, selected, enabled, composer, updatedFlags);
          return UnitValue.INSTANCE;
        }
    }
  }
}
