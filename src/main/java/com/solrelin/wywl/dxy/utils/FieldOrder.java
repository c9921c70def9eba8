/*
 * Field annotation, kept at runtime, whose integer order can be read through reflection.
 */
package com.solrelin.wywl.dxy.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldOrder {

	int order();
}
