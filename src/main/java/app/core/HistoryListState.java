package app.core;

/** The subscription history list's state: its items (an IndexedList state). */
public final class HistoryListState {
    public final ValueState items;

    public HistoryListState(ValueState items) {
        this.items = items;
    }
}
