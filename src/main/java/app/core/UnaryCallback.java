package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1, under the name the contact list's and promotions' adapters keep their listeners by.
 */
public interface UnaryCallback extends Function1 {
}
