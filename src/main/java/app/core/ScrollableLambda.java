/*
 * A Compose modifier factory, invoked with a modifier, a ComposerImpl and a changed mask, that
 * attaches scroll handling for a ScrollSourceState. Inside one replace group it remembers a
 * ScrollableLambda2 supplier, a LoadingHolder that reads that supplier through rememberUpdated
 * state, and a StateScrollAdapter built from the holder and the state. Each slot is rebuilt only
 * when its keys change or the slot is still empty. The modifier then comes from the foundation
 * gestures call with the state's orientation, enabled flag and fling handler.
 */
package app.core;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.internal.Lambda;
public final class ScrollableLambda extends Lambda implements SuspendFunction3 {
   public final ScrollSourceState state;
   public final boolean enabled;
   public final FlingHandler flingBehavior;

   public ScrollableLambda(ScrollSourceState state, boolean enabled, FlingHandler flingBehavior) {
      super(3);
      this.state = state;
      this.enabled = enabled;
      this.flingBehavior = flingBehavior;
   }

   @Override
   public final Object invoke(Object modifier, Object composer, Object changed) {
      Matcher2 modifier_ = (Matcher2) modifier;
      ComposerImpl composer_ = (ComposerImpl) composer;
      ((Number) changed).intValue();
      // The fixed key pairs with endReplaceGroup, and the remembered slots must be read in the
      // same order on every call.
      composer_.startReplaceGroup(805428266);
      boolean isRtl = composer_.consume(LocalCompositions.layoutDirection) == LayoutDirection.Rtl;
      ScrollSourceState state = this.state;
      // False only for horizontal orientation under right-to-left layout; vertical, or horizontal
      // under left-to-right, gives true.
      boolean reverseDirection = (Orientation) state.orientation.getValue() == Orientation.Vertical || !isRtl;
      boolean stateChanged = composer_.changed(state);
      Object objValue = composer_.rememberedValue();
      EmptySentinelType emptySentinelType = Empty.VALUE;
      if (stateChanged || objValue == emptySentinelType) {
         objValue = new ScrollableLambda2(8, state);
         composer_.updateRememberedValue(objValue);
      }
      ValueSupplier canScroll = (ValueSupplier)objValue;
      ObservedState canScrollState = LazyFactory.rememberUpdated(canScroll, composer_);
      objValue = composer_.rememberedValue();
      // Remembered without a key, so the holder is created once and sees later suppliers through
      // canScrollState instead of being rebuilt.
      if (objValue == emptySentinelType) {
         StateReader stateReader = new StateReader(canScrollState, 1);
         objValue = new LoadingHolder(stateReader);
         composer_.updateRememberedValue(objValue);
      }
      ScrollableStateBase dragObj = (ScrollableStateBase)objValue;
      boolean dragChanged = composer_.changed(dragObj) | composer_.changed(state);
      objValue = composer_.rememberedValue();
      if (dragChanged || objValue == emptySentinelType) {
         objValue = new StateScrollAdapter(dragObj, state);
         composer_.updateRememberedValue(objValue);
      }
      StateScrollAdapter scrollAdapter = (StateScrollAdapter)objValue;
      FlingHandler flingBehavior = this.flingBehavior;
      // Scrolling is enabled only when the flag is set and the state's extent is non-zero, so an
      // extent of 0 disables it.
      modifier_ = androidx.compose.foundation.gestures.a_2.b(ModifierCompanion.INSTANCE, scrollAdapter, (Orientation)state.orientation.getValue(), null, this.enabled && state.extent.floatValue() != 0.0f, reverseDirection, null, flingBehavior, null);
      composer_.endReplaceGroup();
      return modifier_;
   }

}
