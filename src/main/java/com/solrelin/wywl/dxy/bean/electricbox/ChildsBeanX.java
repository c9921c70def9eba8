/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

public class ChildsBeanX {
}
