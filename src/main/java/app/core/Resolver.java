package app.core;

/**
 * Maps the given holder and composer to a single resolved value.
 */
public interface Resolver {

  ResolvedValue resolve(ChannelHolder onTextAnimator, Composer executorSupplier);
}
