package app.core;

/**
 * The saved state of a view with nothing to save (AbsSavedState.EMPTY_STATE): the parent state of the top view.
 */
public final class EmptySavedState extends AbstractSavedState {
    public EmptySavedState() {
        super();
    }
}
