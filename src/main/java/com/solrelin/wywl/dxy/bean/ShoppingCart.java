/*
 * A cart line that adds a count and a check flag to the inherited ware fields.
 */
package com.solrelin.wywl.dxy.bean;

public class ShoppingCart extends ShoppingPagerBean.Wares {
    //商品数量
    private int count = 1;

    //商品是否被勾选
    private boolean isCheck = true;

    /**
     * The only constructor assigns both fields, so the initial values 1 and true are always
     * replaced; the implicit super() call needs an accessible no-argument constructor in Wares.
     */
    public ShoppingCart(int count, boolean isCheck) {
        this.count = count;
        this.isCheck = isCheck;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public String toString() {
        // Prints only count and isCheck; inherited ware fields do not appear.
        return "ShoppingCart{" +
                "count=" + count +
                ", isCheck=" + isCheck +
                '}';
    }
}
