/*
 * A semantics node handler that passes every semantics configuration it receives to the stored
 * function. It reports false for both restore and scroll capability.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import kotlin.jvm.functions.Function1;

public final class ActionCollector extends AbstractNodeBase implements SemanticsNodeHandler {
    public final Function1 action;

    public ActionCollector(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final boolean canRestore() {
        return false;
    }

    @Override
    public final boolean canScroll() {
        return false;
    }

    @Override
    public final void onEvent(SemanticsConfiguration semanticsConfiguration) {
        this.action.invoke(semanticsConfiguration);
    }
}
