/*
 * Runtime field annotation that gives reflective code an array field's length, either fixed or
 * taken from another field.
 */
package com.solrelin.wywl.dxy.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Array的属性需要反射，Array的长度可能在初始化时未确定，就需要加此注解
 */

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ArrayFieldLength {
    int length() default 0;  //数组的长度

    String lenthByField() default ""; //数组长度为字段中的值
}
