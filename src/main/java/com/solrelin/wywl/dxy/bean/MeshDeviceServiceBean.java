/*
 * Holds a device's power states nested as data.states: power, voltage and power rate, each a whole
 * int. Only StatesBean is Serializable, so the states alone can go through Java serialization
 * while the outer envelope cannot.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;

public class MeshDeviceServiceBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private StatesBean states;

        public StatesBean getStates() {
            return states;
        }

        public void setStates(StatesBean states) {
            this.states = states;
        }

        /**
         * There is no declared serialVersionUID, so the computed one changes when fields are added
         * or removed.
         */
        public static class StatesBean implements Serializable {
            /**
             * These are plain ints, so a missing value reads as 0 and cannot be told apart from a
             * real zero.
             */
            private int power;
            private int voltage;
            private int powerrate;

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public int getVoltage() {
                return voltage;
            }

            public void setVoltage(int voltage) {
                this.voltage = voltage;
            }

            public int getPowerrate() {
                return powerrate;
            }

            public void setPowerrate(int powerrate) {
                this.powerrate = powerrate;
            }
        }
    }
}
