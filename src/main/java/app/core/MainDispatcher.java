package app.core;

/**
 * Dispatchers.Main (see CoroutineDispatchers), with its immediate form.
 */
public final class MainDispatcher extends CoroutineDispatchers {

    public final CoroutineDispatchers immediate = new CoroutineDispatchers(KIND_MAIN_IMMEDIATE);

    public MainDispatcher() {
        super(KIND_MAIN);
    }
}
