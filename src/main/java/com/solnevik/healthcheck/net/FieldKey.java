/*
 * Declares an annotation for fields that holds one string and is kept at runtime, so reflection
 * can read it while the program runs.
 */
package com.solnevik.healthcheck.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldKey {

    String value();
}
