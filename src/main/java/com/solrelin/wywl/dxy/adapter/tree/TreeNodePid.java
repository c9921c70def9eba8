/*
 * Runtime-retained marker, allowed only on fields; Bean places it on its pId field.
 */
package com.solrelin.wywl.dxy.adapter.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TreeNodePid {

}
