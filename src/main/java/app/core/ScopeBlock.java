package app.core;

import java.util.concurrent.CancellationException;

/**
 * The cause a remembered coroutine scope is cancelled with when it leaves the composition.
 */
public final class ScopeBlock extends CancellationException {
    public ScopeBlock() {
        super("The coroutine scope left the composition");
    }
}
