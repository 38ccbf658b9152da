package app.core;

import kotlinx.coroutines.Deferred;

/** kotlinx.coroutines' Deferred, whose completed value MultiActionLambda 21 hands to a future. */
public interface DeferredValue extends Deferred {
}
