/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solrelin.wywl.dxy.utils;

class PhotoUtils2 {}
