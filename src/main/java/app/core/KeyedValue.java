/*
 * Interface exposing two Function1 values, one as a key and one as a value.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface KeyedValue {
    Function1 getValue();

    Function1 getKey();
}
