package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A node factory for Composer.createNode: hands on to the runtime's ComposeUiNode constructor.
 */
public final class NoOpScope implements Un0, NodeFactory {
    private final Function0 factory;

    public NoOpScope(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }

    /** The no-op lambda: invoke does nothing (e.g. the profile form's onBack after login). */
    public static final NoOpScope INSTANCE = new NoOpScope(() -> kotlin.Unit.INSTANCE);
}
