package androidx.compose.ui.input.nestedscroll;

import kotlinx.coroutines.CoroutineScope;

/**
 * A door into compose-ui's nested-scroll package (the served library): the node's nested coroutine
 * scope and the lambda that hands it to the dispatcher are private there, so this class, in the same
 * package, runs the library's own lambda for the app's R8-merged copy of it (app.core's SwitchLambda
 * case 11). It adds no logic of its own.
 */
public final class NestedScrollInternals {
    private NestedScrollInternals() {
    }

    /** The node's nested coroutine scope (NestedScrollNode.updateDispatcherFields's lambda). */
    public static CoroutineScope nestedCoroutineScope(NestedScrollNode node) {
        return new NestedScrollNode$updateDispatcherFields$1(node).invoke();
    }
}
