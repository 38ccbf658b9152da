package app.core;

/** kotlinx.coroutines' CoroutineScope under R8's name (the application scope; see Hh2.a). */
public interface dO extends kotlinx.coroutines.CoroutineScope {
}
