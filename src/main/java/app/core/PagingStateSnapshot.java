package app.core;

/**
 * The state of the pages loaded so far, from which a paging source finds the key to reload from.
 */
public interface PagingStateSnapshot {
}
