package app.core;

/**
 * R8's name of kotlinx.coroutines' Dispatchers: a_4 is Default, b is IO.
 */
public final class IY {
    public static final CoroutineDispatchers a_4 = CoroutineDispatchers.DEFAULT;
    public static final CoroutineDispatchers b = CoroutineDispatchers.IO;
}
