package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Both modes read the current value and wrap it in a new int state.
 */
public final class ValueProviderLambda extends LambdaBase implements Function0 {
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
                return IntStateFactory.create(provider.getValue());
            default:
                return IntStateFactory.create(provider.getValue());
        }
    }
}
