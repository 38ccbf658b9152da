/*
 * Runtime-retained annotation holding a list of string values plus a flag, false by default, for
 * allowing non-ASCII values.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueRule {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
