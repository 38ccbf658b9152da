/*
 * A single function object that does one of two jobs, chosen by mode. In mode 0 it fills a
 * LazyColumn scope with a header item, one fixed item and one row per element of a held list. In
 * any other mode it snaps a float property to the nearest of a list of fractions, then either
 * reports completion or starts an animation toward that point. The constructor stores every input
 * as an untyped field, and invoke casts them according to the mode, so callers must pass objects
 * of the types that mode expects.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LazyListLambda extends Lambda implements Function1 {
   public final int mode;
   public final Object title;
   public final Object subtitle;
   public final Object startOffset;
   public final Object endOffset;
   public final Object scope;
   public final Object sliderState;
   public final ShapeRef onFinished;

   public LazyListLambda(Object title, Object subtitle, Object startOffset, Object endOffset, Object scope, Object sliderState, ShapeRef onFinished, int mode) {
      // super(1) gives the Kotlin Lambda base an arity of one, matching the single argument that
      // invoke accepts.
      super(1);
      this.mode = mode;
      this.title = title;
      this.subtitle = subtitle;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.scope = scope;
      this.sliderState = sliderState;
      this.onFinished = onFinished;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue unitValue = UnitValue.INSTANCE;
      Object scope = this.scope;
      Object subtitle = this.subtitle;
      Object endOffset = this.endOffset;
      Object startOffset = this.startOffset;
      Object title = this.title;
      ShapeRef onFinished = this.onFinished;
      Object sliderState = this.sliderState;
      // Only mode 0 builds list content. Every other mode value falls to default, where the
      // argument must be a Number.
      switch (this.mode) {
         case 0: {
            ListScope listScope = (ListScope)value;
            Intrinsics.checkParameterNotNull(listScope, "$this$LazyColumn");
            FilterSheetLambda header = new FilterSheetLambda((String)title, (String)subtitle, startOffset, 4);
            ListScopeExtensions.item(listScope, new ComposableAction(-2005381025, true, header));
            ListScopeExtensions.item(listScope, ListComposables.itemContent);
            // The list is read from the holder once per call, so the size, the key lambda and the
            // row lambda all work from the same list instance.
            List items = (List)((ValueHolder2)endOffset).getValue();
            int size = items.size();
            IndexLambda keyLambda = new IndexLambda(17, items);
            Function1 finishedAction = (Function1)onFinished;
            MusicPlayerViewModel viewModel = (MusicPlayerViewModel)scope;
            Function1 stateAction = (Function1)sliderState;
            ListItemLambda itemLambda = new ListItemLambda(items, viewModel, stateAction, finishedAction);
            listScope.items(size, null, keyLambda, new ComposableAction(-1091073711, true, itemLambda));
            return unitValue;
         }
         default: {
            // The argument is used only as the user's scroll target passed into the animation. The
            // snapping itself works from the property's current value.
            float userScrollTarget = ((Number)value).floatValue();
            float floatValue = ((FloatProperty)title).getFloatValue();
            float start = ((FloatRef)startOffset).value;
            float end = ((FloatRef)endOffset).value;
            float offset = PanelHelper.offset;
            List points = (List)subtitle;
            // pick the point whose interpolated value lies closest to the current value
            Object bestPoint;
            // An empty list leaves bestPoint null, so the target becomes the current value.
            // Equality then holds, and no animation starts.
            if (points.isEmpty()) {
               bestPoint = null;
            } else {
               bestPoint = points.get(0);
               float bestDist = Math.abs(Interpolation.lerp(start, end, ((Number)bestPoint).floatValue()) - floatValue);
               int lastIndex = Collections2.lastIndex(points);
               // The scan covers indices 1 to lastIndex and runs only when there are at least two
               // points, because index 0 already seeded the best distance.
               if (1 <= lastIndex) {
                  int index = 1;
                  while (true) {
                     Object point = points.get(index);
                     float dist = Math.abs(Interpolation.lerp(start, end, ((Number)point).floatValue()) - floatValue);
                     // The comparison is strict, so on a tie the earlier point is kept. For
                     // example, if two points both lie 10 away from the current value, the first
                     // one wins.
                     if (Float.compare(bestDist, dist) > 0) {
                        bestDist = dist;
                        bestPoint = point;
                     }

                     if (index == lastIndex) {
                        break;
                     }

                     ++index;
                  }
               }
            }

            // This cast requires the list to hold Float objects specifically. The earlier casts to
            // Number would also have accepted other numeric types.
            Number pt = (Float)bestPoint;
            float targetProgress;
            if (pt != null) {
               targetProgress = Interpolation.lerp(start, end, pt.floatValue());
            } else {
               targetProgress = floatValue;
            }

            // This is an exact float comparison. The finish callback runs only when the value
            // already sits on the target and the state's active flag is false. Otherwise a
            // coroutine animates from the current value to the target and receives the callback,
            // which may be null.
            if (floatValue == targetProgress) {
               if (!(Boolean)((LazyListState)sliderState).active.getValue()) {
                  Function0 callback = (Function0)onFinished;
                  if (callback != null) {
                     callback.invoke();
                  }
               }
            } else {
               LazyListState lazyListState = (LazyListState)sliderState;
               Function0 callback = (Function0)onFinished;
               ScrollAnimationCoroutine animation = new ScrollAnimationCoroutine(lazyListState, floatValue, targetProgress, userScrollTarget, callback, null);
               AppUtils.startCoroutine((CoroutineScope2)scope, null, null, animation, 3);
            }

            return unitValue;
         }
      }
   }
}
