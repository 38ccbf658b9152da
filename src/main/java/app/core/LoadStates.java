package app.core;

/** A paged list's load states (Paging's CombinedLoadStates), as its dispatcher hands them to listeners. */
public final class LoadStates {
}
