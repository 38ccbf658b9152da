/*
 * Wraps a CounterSource for n via LazyFactory.create with LazyMode.DEFAULT.
 */
package app.core;

public final class LazyProvider implements CounterProvider {
    public final AnimationState provider;

    public LazyProvider(final int n) {
        this.provider = LazyFactory.create(new CounterSource(n), LazyMode.DEFAULT);
    }
}
