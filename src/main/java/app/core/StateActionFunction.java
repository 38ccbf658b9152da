/*
 * Zero-argument callback whose actionId, fixed at construction, selects one selection action to
 * run on the holder. Ids 0 to 3 run paste, copy, cut or select-all and return true. Ids 4 to 6 run
 * cut, select-all or paste, then hide the toolbar, and return Unit. Any other id refreshes the
 * holder.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class StateActionFunction extends Lambda implements NoArgFunction {
    public final int actionId;
    public final SelectionActions stateHolder;

    public StateActionFunction(SelectionActions holder, int actionId) {
        super(0);
        this.actionId = actionId;
        this.stateHolder = holder;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                this.stateHolder.paste();
                // Ids 0 to 3 return Boolean true, while the rest return Unit, so callers must
                // expect the result type for their id.
                return true;
            case 1:
                this.stateHolder.copy(true);
                return true;
            case 2:
                this.stateHolder.cut(true);
                return true;
            case 3:
                this.stateHolder.selectAll();
                return true;
            case 4:
                // The action runs first and the toolbar is hidden after it; e.g. id 4 cuts, then
                // hides, then returns Unit.
                this.stateHolder.cut(true);
                this.stateHolder.hideToolbar();
                return UnitValue.INSTANCE;
            case 5:
                this.stateHolder.selectAll();
                this.stateHolder.hideToolbar();
                return UnitValue.INSTANCE;
            case 6:
                this.stateHolder.paste();
                this.stateHolder.hideToolbar();
                return UnitValue.INSTANCE;
            default:
                // Any id outside 0 to 6, e.g. 9, lands here.
                this.stateHolder.refresh();
                return UnitValue.INSTANCE;
        }
    }
}
