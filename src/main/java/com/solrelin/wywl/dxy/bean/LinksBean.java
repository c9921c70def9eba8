/*
 * Wraps a reply whose data field is a list of SmartItemDataBean entries.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class LinksBean {

    private List<SmartItemDataBean> data;

    public List<SmartItemDataBean> getData() {
        return data;
    }
}
