/*
 * Holds a curtain's method, a key number with a name. Both have setters so a state can be built in
 * code. Only the key can be read back.
 */
package com.solrelin.wywl.dxy.bean;

public class CurtainState {

    private MethodBean method;

    public MethodBean getMethod() {
        return method;
    }

    public void setMethod(MethodBean method) {
        this.method = method;
    }

    /**
     * key is an int and reads 0 when unset.
     */
    public static class MethodBean {

        private int key;
        private String name;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
