/*
 * Answers, for a lazy list, whether more items lie beyond the laid-out range in a requested
 * direction, using the item count, orientation, reverse flag and layout direction.
 * hasBeyondBoundsItem first rules out direction codes that do not match the list's axis. It then
 * asks isBeyondBoundsEnabled whether the direction points toward the end, and tests the range
 * against the last index or against index 0. As a modifier element it returns itself as its value
 * under BeyondBoundsLocal.KEY, and it folds and chains as a single element.
 */
package app.core;

public final class BeyondBoundsModifier implements ModifierElement {
    public static final BeyondBoundsFactory FACTORY = new BeyondBoundsFactory();
    public final LayoutDirectionKind direction;
    public final ItemCountProvider itemProvider;
    public final AxisOrientation orientation;
    public final boolean reverseLayout;
    public final ListStateHolder state;

    public BeyondBoundsModifier(ItemCountProvider itemProvider, ListStateHolder state, boolean reverseLayout,
            LayoutDirectionKind direction, AxisOrientation orientation) {
        this.itemProvider = itemProvider;
        this.state = state;
        this.reverseLayout = reverseLayout;
        this.direction = direction;
        this.orientation = orientation;
    }

    public final boolean hasBeyondBoundsItem(TextInterval range, int i) {
        int i2;
        boolean m;
        // Codes 5 and 6 return false for a horizontal list, and codes 3 and 4 return false for a
        // vertical one. Codes 1 and 2 are checked in either orientation, and any other code
        // throws.
        if (!MusicPlayerUtils.isEqual(i, 5) && !MusicPlayerUtils.isEqual(i, 6)) {
            if (!MusicPlayerUtils.isEqual(i, 3) && !MusicPlayerUtils.isEqual(i, 4)) {
                if (!MusicPlayerUtils.isEqual(i, 1) && !MusicPlayerUtils.isEqual(i, 2)) {
                    throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction".toString());
                }
                i2 = 0;
            } else {
                i2 = this.orientation == AxisOrientation.Vertical ? 1 : 0;
            }
        } else {
            i2 = this.orientation == AxisOrientation.Horizontal ? 1 : 0;
        }
        if (i2 != 0) {
            return false;
        }
        // Example with 10 items and range 3..9: toward the end the test is 9 < 9, which is false;
        // toward the start it is 3 > 0, which is true.
        if (isBeyondBoundsEnabled(i)) {
            m = range.end < this.itemProvider.getItemCount() - 1;
        } else {
            m = range.start > 0;
        }
        return m;
    }

    // Whether the given direction points towards the end of the list, taking reverse layout
    // and layout direction into account.
    public final boolean isBeyondBoundsEnabled(int i) {
        // Codes 1 and 2 have fixed answers, while 5 and 6 flip only with reverseLayout.
        if (MusicPlayerUtils.isEqual(i, 1)) {
            return false;
        }
        if (MusicPlayerUtils.isEqual(i, 2)) {
            return true;
        }
        if (MusicPlayerUtils.isEqual(i, 5)) {
            return this.reverseLayout;
        }
        if (MusicPlayerUtils.isEqual(i, 6)) {
            return !this.reverseLayout;
        }
        // For 3 and 4 the answer also depends on the layout direction's ordinal. Ordinals 0 and 1
        // give opposite results, reverseLayout flips either one, and any other ordinal throws.
        if (MusicPlayerUtils.isEqual(i, 3)) {
            int ordinal = this.direction.ordinal();
            if (ordinal == 0) {
                return this.reverseLayout;
            }
            if (ordinal == 1) {
                return !this.reverseLayout;
            }
            throw new IllegalStateExceptionWrapper(11, (byte) 0);
        }
        if (MusicPlayerUtils.isEqual(i, 4)) {
            int ordinal2 = this.direction.ordinal();
            if (ordinal2 == 0) {
                return !this.reverseLayout;
            }
            if (ordinal2 == 1) {
                return this.reverseLayout;
            }
            throw new IllegalStateExceptionWrapper(11, (byte) 0);
        }
        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction".toString());
    }

    @Override
    public final boolean all(Lambda1 predicate) {
        // The predicate sees only this element, so its answer is the whole result.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final Object fold(Object obj, Lambda2 operation) {
        // Folding a single element means one call to operation with the accumulator and this.
        return operation.invoke(obj, this);
    }

    @Override
    public final LocalKey getKey() {
        return BeyondBoundsLocal.KEY;
    }

    @Override
    public final Object getValue() {
        // The element is its own value, so whatever reads BeyondBoundsLocal.KEY gets this instance
        // and can call hasBeyondBoundsItem on it.
        return this;
    }

    @Override
    public final Matcher2 then(Matcher2 matcher2) {
        return PersianCalendarMath.combine(this, matcher2);
    }
}
