/*
 * Holds the reply of a binding step: data gives the step's text and its code, both read-only
 * strings.
 */
package com.solrelin.wywl.dxy.bean;

public class BindWxData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String step;
        private String stepCode;

        public String getStep() {
            return step;
        }

        public String getStepCode() {
            return stepCode;
        }
    }
}
