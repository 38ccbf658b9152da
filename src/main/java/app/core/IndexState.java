package app.core;

/** An item's index and the counter of the items shown so far (SwitchTask, case 12). */
public final class IndexState {
    public final int index;
    public final Counter counter;

    public IndexState(int index, Counter counter) {
        this.index = index;
        this.counter = counter;
    }
}
