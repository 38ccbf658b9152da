package app.core;

/** The scope LambdaDispatcher kind 23 runs its suspend block in: a coroutine scope. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
