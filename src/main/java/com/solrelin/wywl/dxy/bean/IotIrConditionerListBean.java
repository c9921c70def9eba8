/*
 * Lists infrared air conditioner entries, each an id with a bn string. Both classes are
 * Serializable so the list can travel in an Intent or Bundle.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.util.List;

public class IotIrConditionerListBean implements Serializable {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        /**
         * An Integer, not int, so an entry without id reads null and would throw if unboxed
         * unchecked.
         */
        private Integer id;
        private String bn;

        public Integer getId() {
            return id;
        }

        public String getBn() {
            return bn;
        }
    }
}
