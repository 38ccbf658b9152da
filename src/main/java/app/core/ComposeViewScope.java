package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Compose's text input session of a view: its owner, whose coroutine scope ends when the input
 * method session is disposed (MultiActionLambda 4).
 */
public final class ComposeViewScope {
    public final Owner owner;

    public ComposeViewScope(Owner owner) {
        this.owner = owner;
    }

    /** The session's owner and the scope its coroutines run in. */
    public static final class Owner {
        public final Scope scope;

        public Owner(Scope scope) {
            this.scope = scope;
        }
    }

    /** A coroutine scope that can be cancelled as a whole. */
    public static final class Scope {
        public final CoroutineScope coroutineScope;

        public Scope(CoroutineScope coroutineScope) {
            this.coroutineScope = coroutineScope;
        }

        public void cancel() {
            CoroutineScopeKt.cancel(coroutineScope, null);
        }
    }
}
