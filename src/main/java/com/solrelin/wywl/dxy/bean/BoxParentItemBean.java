package com.solrelin.wywl.dxy.bean;

/**
 * A group of devices under one box: the same shape as ParentItemBean.
 */
public class BoxParentItemBean extends ParentItemBean {
}
