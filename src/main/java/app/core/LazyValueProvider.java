/*
 * Adapts a Function0 to ValueResolver: every resolve returns lazyValue.getValue() and ignores the
 * composer passed in.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Resolves to a lazily computed value.
 */
public final class LazyValueProvider implements ValueResolver {
  public final LazyValue lazyValue;

  public LazyValueProvider(Function0 valueProvider) {
    this.lazyValue = new LazyValue(valueProvider);
  }

  @Override
  public Object resolve(CompositionLocalsHolder composer) {
    return lazyValue.getValue();
  }
}
