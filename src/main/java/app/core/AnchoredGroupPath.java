package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A layout-node factory for Composer.createNode (see NoOpScope).
 */
public interface AnchoredGroupPath extends Function0 {
}
