package app.core;

/**
 * Compose's text input session of a view: its owner, whose coroutine scope ends when the input
 * method session is disposed (MultiActionLambda 4).
 */
public final class ComposeViewScope {
    public final Owner owner;

    public ComposeViewScope(Owner owner) {
        this.owner = owner;
    }

    /** The session's owner and the job its coroutines run in. */
    public static final class Owner {
        public final kotlinx.coroutines.Job scope;

        public Owner(kotlinx.coroutines.Job scope) {
            this.scope = scope;
        }
    }
}
