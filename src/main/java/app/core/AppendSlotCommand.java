/*
 * Inserts one value into the slot table directly after the slots of an anchored group, while
 * keeping the caller's current slot window pointing at the same slots. execute reads the anchor
 * from argument position 0 and the value from position 1, and parameterName gives those same two
 * positions their names.
 */
package app.core;

import java.util.ArrayList;

public final class AppendSlotCommand extends ArgumentBase {
    public static final AppendSlotCommand INSTANCE = new AppendSlotCommand(0, 2, 1);

    public AppendSlotCommand(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(Canvas4 canvas4, ApplierType applierType, MeasureInfo measureInfo, MeasureSink measureSink) {
        Anchor anchor = (Anchor) canvas4.getObject(0);
        Object value = canvas4.getObject(1);
        // A value wrapped in ObserverHolder also has its observer added to the sink's observer
        // list.
        if (value instanceof ObserverHolder) {
            ViewCallbacks observer = ((ObserverHolder) value).observer;
            ((ArrayList) measureSink.observers).add(observer);
        }
        // Appending is refused while an insertion is open, and the throw null makes sure execution
        // stops here.
        if (measureInfo.insertCount != 0) {
            AnimatedContentComposable.fail("Can only append a slot if not current inserting");
            throw null;
        }
        int i = measureInfo.currentSlot;
        int i2 = measureInfo.currentSlotEnd;
        int anchorIndex = measureInfo.anchorIndex(anchor);
        // The target slot is the first slot of the group after the anchor, which is the end of the
        // anchored group's slots.
        int slot = measureInfo.slotIndex(measureInfo.groups, measureInfo.groupAddress(anchorIndex + 1));
        // The window is pointed at the insertion point before insertSlots runs, and is restored
        // from i and i2 afterwards.
        measureInfo.currentSlot = slot;
        measureInfo.currentSlotEnd = slot;
        measureInfo.insertSlots(1, anchorIndex);
        // The saved slot range moves along when the new slot lands before it
        if (i >= slot) {
            // For example, with a saved window of 7..9 and a new slot at 5, the window becomes
            // 8..10.
            i++;
            i2++;
        }
        measureInfo.slots[slot] = value;
        measureInfo.currentSlot = i;
        measureInfo.currentSlotEnd = i2;
    }

    @Override
    public final String parameterName(int slot) {
        if (Assert.sameParameter(slot, 0)) {
            return "anchor";
        }
        if (Assert.sameParameter(slot, 1)) {
            return "value";
        }
        return super.parameterName(slot);
    }
}
