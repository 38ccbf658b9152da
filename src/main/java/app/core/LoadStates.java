package app.core;

/** A paged list's load states (Paging's CombinedLoadStates): refresh, prepend and append. */
public final class LoadStates {
    public final Object refresh;
    public final Object prepend;
    public final Object append;

    public LoadStates(Object refresh, Object prepend, Object append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }
}
