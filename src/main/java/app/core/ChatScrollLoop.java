/*
 * A two-argument suspend block that refreshes the captured fragment's chat adapter and finishes
 * with Unit. invoke builds a new block bound to the given continuation and runs its body once,
 * directly, without suspending.
 */
package app.core;

import com.ixnevia.zigap.ui.main.chat.ChatFragment;

public final class ChatScrollLoop extends SuspendBlock implements TwoArgFunction {
    public final ChatFragment fragment;

    public ChatScrollLoop(ChatFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object obj) {
        return new ChatScrollLoop(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        this.fragment.getChatAdapter().refresh();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument is passed to create but is not stored by it.
        ChatScrollLoop task = (ChatScrollLoop)this.create((Continuation2)p1, p0);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
