/*
 * Runtime-retained annotation with a single optional string value that is empty by default.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PutPath {
    String value() default "";
}
