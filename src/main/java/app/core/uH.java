package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A layout-node setter, the block that Composer.apply runs on the node (see NodeSetterKey).
 */
public interface uH extends Function2 {
}
