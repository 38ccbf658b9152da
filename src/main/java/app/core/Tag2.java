/*
 * Annotation holding one string, empty by default, kept for reading at run time.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag2 {
    String value() default "";
}
