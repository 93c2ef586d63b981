/*
 * Runtime-retained annotation holding an encoding name, "binary" unless given.
 */
package androidx.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringEncoding {
    String encoding() default "binary";
}
