package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both modes tell whether the current position is specified (a selection handle shows only then).
 */
public final class ValueProviderLambda extends Lambda implements Function0 {
    public final int mode;

    public final ComposeState provider;

    public ValueProviderLambda(ComposeState composeState, int i) {
        super(0);
        this.mode = i;
        this.provider = composeState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return IntStateFactory.isValid(provider.getValue());
            default:
                return IntStateFactory.isValid(provider.getValue());
        }
    }
}
