/*
 * Holds only a static nested Wares type, which declares no members.
 */
package com.solrelin.wywl.dxy.bean;

public class ShoppingPagerBean {

    public static class Wares {
    }
}
