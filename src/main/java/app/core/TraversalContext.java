package app.core;

/** What a traversal of linked nodes runs over. */
public class TraversalContext {
}
