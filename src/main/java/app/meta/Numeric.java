/*
 * Annotation kept at runtime that carries one double value.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Numeric {
    double value();
}
