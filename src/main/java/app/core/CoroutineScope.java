package app.core;

/** kotlinx.coroutines' CoroutineScope under the name ClickRouter's receipt sheet declares its scope with (CoroutineScope2 is one). */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
