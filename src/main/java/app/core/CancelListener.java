package app.core;

/** A listener that a registry keeps until its coroutine is cancelled (MultiActionLambda 15 removes it then). */
public interface CancelListener {
}
