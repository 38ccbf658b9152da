/*
 * Captures a panel's arguments so the composer can re-run PanelHelper.renderPanel with the same
 * values.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
public final class PanelContentLambda extends Lambda implements SuspendFunction2 {
   public final FloatRange onValue;
   public final FloatRange onChange;
   public final SpacingSpec shape;
   public final float alpha;
   public final int flags;
   public final Function1 state;

   public PanelContentLambda(Function1 function1, FloatRange listener1, FloatRange listener, SpacingSpec shape1, float alpha1, int i) {
      super(2);
      this.state = function1;
      this.onValue = listener1;
      this.onChange = listener;
      this.shape = shape1;
      this.alpha = alpha1;
      this.flags = i;
   }

   /**
    * Ignores the changed argument. It sets bit 1 in the stored flags and passes them through
    * ComposeUtils.updateChangedFlags, then re-renders with the captured values and returns Unit.
    */
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
      PanelHelper.renderPanel(this.state, this.onValue, this.onChange, this.shape, this.alpha, composer, updatedFlags);
      return UnitValue.INSTANCE;
   }
}
