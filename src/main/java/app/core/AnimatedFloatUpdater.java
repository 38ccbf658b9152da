/*
 * Passes each frame's change of an animated float to an update callback, keeping the last value
 * already passed on in a shared FloatBox. Mode 0 follows the raw animation value until its
 * magnitude reaches the target, then snaps to a decay-derived settled value and stops; any other
 * mode always works from the settled value. Each frame the delta is run through the easing
 * interpolator and sent to onUpdate. When the interpolated amount differs from the raw delta by
 * more than 0.5, the fling scope is cancelled.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class AnimatedFloatUpdater extends Lambda implements UnaryFunction {
   public final int mode;
   public final Interpolator2 easing;
   public final float target;
   /**
    * Holds the last value handed on, shared across frames, so each update is relative to it rather
    * than to zero.
    */
   public final FloatBox previous;
   public final UnaryFunction onUpdate;

   public AnimatedFloatUpdater(float target, FloatBox previous, Interpolator2 easing, UnaryFunction onUpdate, int mode) {
      super(1);
      this.mode = mode;
      this.target = target;
      this.previous = previous;
      this.easing = easing;
      this.onUpdate = onUpdate;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.mode) {
         case 0: {
            FlingScope scope = (FlingScope)arg;
            float current = ((Number)scope.state.getValue()).floatValue();
            ObservableState state = scope.state;
            UnaryFunction onUpdate = this.onUpdate;
            Interpolator2 easing = this.easing;
            FloatBox previous = this.previous;
            // Magnitudes are compared, so negative targets work too: a current value of -30
            // against a target of -25 counts as reached.
            if(Math.abs(current) >= Math.abs(this.target)) {
               float settled = FlingAnimations.decayTarget(((Number)state.getValue()).floatValue(), this.target);
               float delta = settled - previous.value;
               float consumed = easing.interpolate(delta);
               onUpdate.invoke(consumed);
               // If interpolation moved the amount more than 0.5 away from the raw delta (delta 10
               // mapped to 9, say), the animation is cancelled.
               if(Math.abs(delta - consumed) > 0.5F) {
                  scope.cancel();
               }

               // Reaching the target always ends the animation here, whether or not the check
               // above already cancelled it.
               scope.cancel();
               previous.value = settled;
            } else {
               float delta = ((Number)state.getValue()).floatValue() - previous.value;
               float consumed = easing.interpolate(delta);
               onUpdate.invoke(consumed);
               if(Math.abs(delta - consumed) > 0.5F) {
                  scope.cancel();
               }

               // The raw state value is recorded rather than previous plus consumed, so amounts
               // the interpolator dropped are not carried into the next frame.
               previous.value = ((Number)state.getValue()).floatValue();
            }

            return UnitValue.INSTANCE;
         }
         default: {
            FlingScope scope = (FlingScope)arg;
            float settled = FlingAnimations.decayTarget(((Number)scope.state.getValue()).floatValue(), this.target);
            FloatBox previous = this.previous;
            float delta = settled - previous.value;
            float consumed = this.easing.interpolate(delta);
            this.onUpdate.invoke(consumed);
            // Also cancels when decay has moved the settled value away from the raw state value.
            if(Math.abs(delta - consumed) > 0.5F || settled != ((Number)scope.state.getValue()).floatValue()) {
               scope.cancel();
            }

            // Only the consumed amount advances previous, so anything the interpolator held back
            // reappears in the next frame's delta; for example, previous 0, delta 10 and consumed
            // 8 give previous 8.
            previous.value += consumed;
            return UnitValue.INSTANCE;
         }
      }
   }
}
