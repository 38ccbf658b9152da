package app.core;

/** An animated value that a layer reads as it draws (LambdaDispatcher kind 10: the back-gesture progress). */
public interface AnimatedValue {
    Object getValue();

    /** Animates the value to target (ResetValueCoroutine animates it back to 0); a suspend function. */
    Object animateTo(float target, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
