package androidx.compose.foundation.gestures;

/**
 * A door into compose-foundation's gestures package (the served library): the scrollable node, its
 * default fling behaviour and the lambda that sets that behaviour's decay are private there, so this
 * class, in the same package, runs the library's own lambda for the app's R8-merged copy of it
 * (app.core's SwitchLambda case 28). It adds no logic of its own.
 */
public final class ScrollableInternals {
    private ScrollableInternals() {
    }

    /** The default fling's decay made from the node's current density (ScrollableNode.updateDefaultFlingBehavior's lambda). */
    public static void updateDefaultFlingBehavior(Object node) {
        new ScrollableNode$updateDefaultFlingBehavior$1((ScrollableNode) node).invoke();
    }
}
