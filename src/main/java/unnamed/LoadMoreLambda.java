/*
 * Performs one step per invoke in two stages. The kind acts as a threshold rather than a branch:
 * while the value a_2.f reads from countState is below kind, invoke only adds one to countState.
 * Once that is reached, and only if itemsState holds fewer items than a_2.e reports for pageState,
 * it computes the next index and hands it, with all stored state and callbacks, to a_2.u. If
 * neither holds, nothing changes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import app.core.p01;

import app.core.CoroutineScope2;
import kotlin.jvm.internal.Lambda;
import app.core.SuspendFunction2;
import app.core.SuspendFunction3;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;

import io.sentry.config.a_2;

import java.util.List;

public final class LoadMoreLambda extends Lambda implements Function0 {

    public final int kind;

    public final CoroutineScope2 navigator;

    public final SuspendFunction2 onStep;

    public final SuspendFunction3 onLoad;

    public final p01 countState;

    public final p01 itemsState;

    public final p01 pageState;

    public final p01 indexState;

    public final p01 flagState;

    public final p01 stateA;

    public final p01 stateB;

    public final Chat chat;

    public final MainViewModel viewModel;

    public final String query;

    public final boolean enabled;

    /**
     * All fields are set here and none change afterward, so each invoke repeats the same decision
     * against the current state values.
     */
    public LoadMoreLambda(int kind, CoroutineScope2 navigator, SuspendFunction2 onStep, SuspendFunction3 onLoad, p01 countState, p01 itemsState, p01 pageState, p01 indexState, p01 flagState, p01 stateA, p01 stateB, Chat chat, MainViewModel viewModel, String query, boolean enabled) {
        super(0);
        this.kind = kind;
        this.countState = countState;
        this.itemsState = itemsState;
        this.pageState = pageState;
        this.indexState = indexState;
        this.chat = chat;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.query = query;
        this.enabled = enabled;
        this.onLoad = onLoad;
        this.onStep = onStep;
        this.flagState = flagState;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {

        p01 countState = this.countState;
        if (a_2.f(countState) < this.kind) {
            // Increments through getValue and setValue on countState directly; for example with
            // kind 3 and a count of 1, the count becomes 2 and a_2.u is not called.
            countState.setValue(((Number) countState.getValue()).intValue() + 1);
        } else if (((List) itemsState.getValue()).size() < a_2.e(this.pageState)) {
            p01 indexState = this.indexState;
            // newIndex is not written back to indexState here; it is only passed to a_2.u along
            // with indexState itself.
            int newIndex = ((Number) indexState.getValue()).intValue() + 1;
            
        p01 stateA = this.stateA;
        p01 pageState = this.pageState;
        Chat chat = this.chat;
        CoroutineScope2 navigator = this.navigator;
        MainViewModel viewModel = this.viewModel;
        String query = this.query;
        boolean enabled = this.enabled;
        
        SuspendFunction3 onLoad = this.onLoad;
        a_2.u(newIndex, navigator, onStep, onLoad, flagState, itemsState, indexState, stateA, pageState, this.countState, stateB, chat, viewModel, query, enabled);
        }
        return UnitValue.INSTANCE;
    }
}
