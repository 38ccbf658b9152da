/*
 * Resolves a ChannelHolder into a ResolvedValue during Compose composition.
 */
package app.core;

import androidx.compose.runtime.Composer;
public interface Resolver {

  ResolvedValue resolve(ChannelHolder onTextAnimator, Composer executorSupplier);
}
