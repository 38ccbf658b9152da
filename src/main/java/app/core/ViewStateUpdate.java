package app.core;

/** A new state of a view, handed to its holder and then to the holder's listener. */
public final class ViewStateUpdate {
    public final Object state;

    public ViewStateUpdate(Object state) {
        this.state = state;
    }
}
