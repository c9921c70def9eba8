package com.solrelin.wywl.dxy.bean;

/**
 * Posted with the number of devices a home page lists.
 */
public class HomeDeviceNum {

    private int num;

    public HomeDeviceNum(int num) {
        this.num = num;
    }
}
