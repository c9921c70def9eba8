package com.solrelin.wywl.dxy.bean;

/**
 * Reply of the class power queries. No caller reads its fields.
 */
public class DeviceClassPower {
}
