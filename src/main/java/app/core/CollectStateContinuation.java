package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A drag's deltas as a drag block takes them (Compose's forEachDelta): invoke hands each delta of the drag under way
 * to processDelta until the drag ends, suspending between them (it returns the suspension marker then).
 */
public abstract class CollectStateContinuation {
    public abstract Object invoke(UnaryFunction processDelta, Continuation<? super Unit> continuation);
}
