package app.core;

/** A lazy layout's content (foundation's LazyLayoutIntervalContent): the intervals its items fall in. */
public final class ItemIntervals {
    public final SlotTable2 slotTable;

    public ItemIntervals(SlotTable2 slotTable) {
        this.slotTable = slotTable;
    }

    public SlotTable2 getSlotTable() {
        return slotTable;
    }
}
