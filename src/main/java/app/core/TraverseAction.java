package app.core;

/** What a traversal does after visiting a node (Compose's TraverseDescendantsAction). */
public enum TraverseAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
