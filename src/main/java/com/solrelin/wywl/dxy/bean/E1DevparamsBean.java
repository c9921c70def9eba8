/*
 * Holds four int flags (AState, VState, TState, WState) and three nested groups. Voltage and
 * current each have a unit String, an int switcher and a list of Integer values; check has a
 * switcher and int fields M, D and H. Every accessor stores and returns values as given, with no
 * range checks.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class E1DevparamsBean {

    /**
     * The four flags read 0 when unset, so a stored 0 cannot be told apart from a missing value.
     */
    private int AState;
    private int VState;
    private int TState;
    private int WState;
    private VoltageBean voltage;
    private CurrentBean current;
    private CheckBean check;

    public int getAState() {
        return AState;
    }

    public void setAState(int AState) {
        this.AState = AState;
    }

    public int getVState() {
        return VState;
    }

    public void setVState(int VState) {
        this.VState = VState;
    }

    public int getTState() {
        return TState;
    }

    public void setTState(int TState) {
        this.TState = TState;
    }

    public int getWState() {
        return WState;
    }

    public void setWState(int WState) {
        this.WState = WState;
    }

    public VoltageBean getVoltage() {
        return voltage;
    }

    public void setVoltage(VoltageBean voltage) {
        this.voltage = voltage;
    }

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public CheckBean getCheck() {
        return check;
    }

    public void setCheck(CheckBean check) {
        this.check = check;
    }

    /**
     * VoltageBean and CurrentBean have the same fields and accessors but are separate types, so an
     * instance of one cannot be passed where the other is expected.
     */
    public static class VoltageBean {

        private String unit;
        private int switcher;
        /**
         * A List of boxed Integers, so an element may be null, and unboxing a null element into an
         * int throws NullPointerException. setValue keeps the passed list, not a copy.
         */
        private List<Integer> value;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getSwitcher() {
            return switcher;
        }

        public void setSwitcher(int switcher) {
            this.switcher = switcher;
        }

        public List<Integer> getValue() {
            return value;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }
    }

    public static class CurrentBean {

        private String unit;
        private int switcher;
        private List<Integer> value;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getSwitcher() {
            return switcher;
        }

        public void setSwitcher(int switcher) {
            this.switcher = switcher;
        }

        public List<Integer> getValue() {
            return value;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }
    }

    /**
     * M, D and H are plain ints with no bounds enforced; setM, setD and setH accept any int.
     */
    public static class CheckBean {

        private int switcher;
        private int M;
        private int D;
        private int H;

        public int getSwitcher() {
            return switcher;
        }

        public void setSwitcher(int switcher) {
            this.switcher = switcher;
        }

        public int getM() {
            return M;
        }

        public void setM(int M) {
            this.M = M;
        }

        public int getD() {
            return D;
        }

        public void setD(int D) {
            this.D = D;
        }

        public int getH() {
            return H;
        }

        public void setH(int H) {
            this.H = H;
        }
    }
}
