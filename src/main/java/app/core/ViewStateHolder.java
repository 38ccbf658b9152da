package app.core;

/** Keeps a view's latest state update, and what hears of each update (TrackClickHandler case 26). */
public final class ViewStateHolder {
    public ViewStateUpdate current;
    public OneArgFunction listener;

    public void update(ViewStateUpdate update) {
        current = update;
    }
}
