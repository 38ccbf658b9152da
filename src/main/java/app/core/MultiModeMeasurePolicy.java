/*
 * A measure policy whose behaviour is chosen by mode, with target and measureBlock holding
 * mode-specific objects that each branch casts. Mode 0 passes a layout direction to a holder and
 * takes zero size. Mode 1 measures an embedded Android view through measure specs built from the
 * constraints and its layout params. Mode 2 lays out an optional text child and an optional icon
 * child, found by layout id, at a fixed height. Other modes place non-placeholder children at
 * supplied rectangles and measure placeholders separately. Only mode 1 overrides the intrinsic
 * sizes; the others use the default intrinsic helpers.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;

public final class MultiModeMeasurePolicy implements MeasurePolicyResult {
    /**
     * Depends on mode: a LayoutDirection for 0, a LayoutNode for 1, a SuspendFunction2 or null for
     * 2 whose presence means an icon child is expected, and a function returning rectangles for
     * other modes.
     */
    public final Object measureBlock;
    public final int mode;
    /**
     * Depends on mode: a ComposeHolderD for 0, an EmbeddedViewHolder for 1, a SuspendFunction2 or
     * null for 2 whose presence means a text child is expected, and a function handed to the
     * placeholder measurer for other modes.
     */
    public final Object target;

    /**
     * The arguments come in the order target, mode, measureBlock. A mode that does not match the
     * objects makes the casts in each method throw ClassCastException.
     */
    public MultiModeMeasurePolicy(Object obj, int i, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.measureBlock = obj2;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        switch (this.mode) {
            case 0:
                return PersianCalendarMath.defaultMinIntrinsicHeight(this, scope, list, i);
            case 1:
                EmbeddedViewHolder holder = (EmbeddedViewHolder) this.target;
                ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
                // Building the spec needs the view's layout width, so this throws if the view has
                // no layout params.
                Intrinsics.checkNotNull(layoutParams);
                // The width spec runs from 0 to the given width and follows the layout width,
                // while the height is unspecified, so the view reports its own height for that
                // width.
                holder.measure(EmbeddedViewHolder.obtainMeasureSpec(holder, 0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
                return holder.getMeasuredHeight();
            case 2:
                return PersianCalendarMath.defaultMinIntrinsicHeight(this, scope, list, i);
            default:
                return PersianCalendarMath.defaultMinIntrinsicHeight(this, scope, list, i);
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        switch (this.mode) {
            case 0:
                return PersianCalendarMath.defaultMinIntrinsicWidth(this, scope, list, i);
            case 1:
                // The roles are swapped from the height case: width is unspecified and the height
                // spec runs from 0 to the given height, so the view's own width for that height is
                // returned.
                int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                EmbeddedViewHolder holder = (EmbeddedViewHolder) this.target;
                ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
                Intrinsics.checkNotNull(layoutParams);
                holder.measure(unspecifiedSpec, EmbeddedViewHolder.obtainMeasureSpec(holder, 0, i, layoutParams.height));
                return holder.getMeasuredWidth();
            case 2:
                return PersianCalendarMath.defaultMinIntrinsicWidth(this, scope, list, i);
            default:
                return PersianCalendarMath.defaultMinIntrinsicWidth(this, scope, list, i);
        }
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long constraints) {
        switch (this.mode) {
            // This only hands the layout direction in measureBlock to the holder; nothing is
            // placed, and the size is 0 by 0 whatever the constraints are.
            case 0: {
                ((ComposeHolderD) this.target).setParentLayoutDirection((LayoutDirection) this.measureBlock);
                return scope.layout(0, 0, EmptyMapValue.INSTANCE, PlacementLambdas.PLACE_NONE);
            }
            case 1: {
                EmbeddedViewHolder holder = (EmbeddedViewHolder) this.target;
                // With no child view, the layout takes the minimum constraint size and places
                // nothing.
                if (holder.getChildCount() == 0) {
                    return scope.layout(SizeSpec.minWidth(constraints), SizeSpec.minHeight(constraints), EmptyMapValue.INSTANCE, PlacementLambdas.PLACE_NO_CHILDREN);
                }
                // Nonzero minimum constraints are copied into the first child's minimum width and
                // height before the view is measured.
                if (SizeSpec.minWidth(constraints) != 0) {
                    holder.getChildAt(0).setMinimumWidth(SizeSpec.minWidth(constraints));
                }
                if (SizeSpec.minHeight(constraints) != 0) {
                    holder.getChildAt(0).setMinimumHeight(SizeSpec.minHeight(constraints));
                }
                int minWidth = SizeSpec.minWidth(constraints);
                int maxWidth = SizeSpec.maxWidth(constraints);
                ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
                Intrinsics.checkNotNull(layoutParams);
                // Each spec comes from the constraint range on its axis and the matching layout
                // param, then the view is measured once with both specs.
                int widthSpec = EmbeddedViewHolder.obtainMeasureSpec(holder, minWidth, maxWidth, layoutParams.width);
                int minHeight = SizeSpec.minHeight(constraints);
                int maxHeight = SizeSpec.maxHeight(constraints);
                ViewGroup.LayoutParams heightLayoutParams = holder.getLayoutParams();
                Intrinsics.checkNotNull(heightLayoutParams);
                holder.measure(widthSpec, EmbeddedViewHolder.obtainMeasureSpec(holder, minHeight, maxHeight, heightLayoutParams.height));
                // The layout reports the view's measured size; ViewHolderLambda does the placement
                // using the holder and the layout node from measureBlock.
                return scope.layout(holder.getMeasuredWidth(), holder.getMeasuredHeight(), EmptyMapValue.INSTANCE, new ViewHolderLambda(holder, (LayoutNode) this.measureBlock, 1));
            }
            case 2: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.target;
                // The text child is looked up only when target is non-null, and then a child with
                // layout id "text" must exist, or NoSuchElementException is thrown.
                MeasuredChild textPlaceable = null;
                if (suspendFunction2 != null) {
                    int size = list.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        MeasurableChild child = (MeasurableChild) list.get(index);
                        if (Intrinsics.areEqual(androidx.compose.ui.layout.a_2.a(child), "text")) {
                            textPlaceable = child.measure(SizeSpec.copy(constraints, 0, 0, 0, 0, 11));
                            break;
                        }
                        index++;
                    }
                }
                MeasuredChild iconPlaceable = null;
                // The same rule holds for the icon: a non-null measureBlock requires a child with
                // layout id "icon".
                if (((SuspendFunction2) this.measureBlock) != null) {
                    int size = list.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        MeasurableChild child = (MeasurableChild) list.get(index);
                        if (Intrinsics.areEqual(androidx.compose.ui.layout.a_2.a(child), "icon")) {
                            // The icon gets the incoming constraints unchanged, unlike the text,
                            // which gets an adjusted copy.
                            iconPlaceable = child.measure(constraints);
                            break;
                        }
                        index++;
                    }
                }
                // Width is the wider of the two children, with 0 for a missing one; for example,
                // text 120 px and icon 48 px give 120.
                int width = Math.max(textPlaceable != null ? textPlaceable.width : 0, iconPlaceable != null ? iconPlaceable.width : 0);
                // Height ignores the children's measured heights. It is a fixed ExpandableKt value
                // rounded to pixels: the combined height when both children are present, otherwise
                // the single height.
                int height = scope.roundToPx(textPlaceable != null && iconPlaceable != null ? ExpandableKt.combinedContentHeight : ExpandableKt.singleContentHeight);
                // Baselines come only from the text child and stay null without it; they go to
                // IconTextPlacement together with both placeables and the chosen size.
                Integer firstBaseline = textPlaceable != null ? Integer.valueOf(textPlaceable.baselineOf(BaselineLines.FIRST)) : null;
                Integer lastBaseline = textPlaceable != null ? Integer.valueOf(textPlaceable.baselineOf(BaselineLines.LAST)) : null;
                return scope.layout(width, height, EmptyMapValue.INSTANCE, new IconTextPlacement(textPlaceable, iconPlaceable, scope, width, height, firstBaseline, lastBaseline));
            }
            default: {
                // Children that are not placeholders are measured against the supplied rectangles.
                ArrayList contentChildren = new ArrayList(list.size());
                int childCount = list.size();
                for (int i = 0; i < childCount; i++) {
                    Object child = list.get(i);
                    if (!(((MeasurableChild) child).getParentData() instanceof PlaceholderData)) {
                        contentChildren.add(child);
                    }
                }
                // Rectangles are matched to the filtered content children by index, so the i-th
                // rectangle sizes the i-th non-placeholder child. More rectangles than such
                // children throws IndexOutOfBoundsException.
                List rects = (List) ((Function0) this.measureBlock).invoke();
                // This stays null when the function returns null, and it is handed to the
                // placement lambda as it is.
                ArrayList listNullableListOf = null;
                if (rects != null) {
                    listNullableListOf = new ArrayList(rects.size());
                    int size = rects.size();
                    for (int i = 0; i < size; i++) {
                        Rect2 rect2 = (Rect2) rects.get(i);
                        Pair3 pair3;
                        if (rect2 != null) {
                            // Each rectangle's size is floored to whole pixels before building
                            // constraints; for example, 100.7 by 40.2 gives 100 by 40.
                            MeasuredChild placeable = ((MeasurableChild) contentChildren.get(i)).measure(MusicPlayerUtils.constraintsOf((int) (float) Math.floor(rect2.getWidth()), (int) (float) Math.floor(rect2.getHeight()), 5));
                            // The offset is the rectangle's top-left corner rounded to the nearest
                            // pixel and packed into one long; for example, left 10.5 and top 3.4
                            // give (11, 3).
                            long offset = OffsetPacking.pack(Math.round(rect2.left), Math.round(rect2.top));
                            pair3 = new Pair3(placeable, new IntOffsetValue(offset));
                        } else {
                            pair3 = null;
                        }
                        // Null rectangles add nothing, so this list can be shorter than the
                        // rectangle list and no longer lines up with it by index.
                        if (pair3 != null) {
                            listNullableListOf.add(pair3);
                        }
                    }
                }
                ArrayList arrayList = new ArrayList(list.size());
                int size2 = list.size();
                // Placeholder children are gathered in their original order and measured together
                // by ChildMeasurer with the function held in target.
                for (int i2 = 0; i2 < size2; i2++) {
                    Object child = list.get(i2);
                    if (((MeasurableChild) child).getParentData() instanceof PlaceholderData) {
                        arrayList.add(child);
                    }
                }
                ArrayList measuredPlaceholders = ChildMeasurer.measureAll(arrayList, (Function0) this.target);
                // The layout always fills the maximum constraints, whatever sizes the children
                // take.
                return scope.layout(SizeSpec.maxWidth(constraints), SizeSpec.maxHeight(constraints), EmptyMapValue.INSTANCE, new CapturedLambda(listNullableListOf, 26, measuredPlaceholders));
            }
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        switch (this.mode) {
            // Modes other than 1 delegate to the default helpers, which work from this policy's
            // own measure.
            case 0:
                return PersianCalendarMath.defaultMaxIntrinsicHeight(this, scope, list, i);
            case 1:
                EmbeddedViewHolder holder = (EmbeddedViewHolder) this.target;
                ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
                Intrinsics.checkNotNull(layoutParams);
                // As with the minimum, an unspecified height spec lets the view choose its height,
                // so the minimum and maximum results come out the same.
                holder.measure(EmbeddedViewHolder.obtainMeasureSpec(holder, 0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
                return holder.getMeasuredHeight();
            case 2:
                return PersianCalendarMath.defaultMaxIntrinsicHeight(this, scope, list, i);
            default:
                return PersianCalendarMath.defaultMaxIntrinsicHeight(this, scope, list, i);
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        switch (this.mode) {
            case 0:
                return PersianCalendarMath.defaultMaxIntrinsicWidth(this, scope, list, i);
            case 1:
                int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                EmbeddedViewHolder holder = (EmbeddedViewHolder) this.target;
                ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
                Intrinsics.checkNotNull(layoutParams);
                holder.measure(unspecifiedSpec, EmbeddedViewHolder.obtainMeasureSpec(holder, 0, i, layoutParams.height));
                return holder.getMeasuredWidth();
            case 2:
                return PersianCalendarMath.defaultMaxIntrinsicWidth(this, scope, list, i);
            default:
                return PersianCalendarMath.defaultMaxIntrinsicWidth(this, scope, list, i);
        }
    }
}
