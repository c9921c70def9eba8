package com.solrelin.wywl.dxy.bean;

/**
 * A residual-current breaker's protection settings as held in its devParams JSON: one group per
 * protection (mode, the trip level "action" and, except for the instantaneous current, the
 * warning level "warn") and the A/V/W state flags.
 */
public class RCBdevparams {

    private int AState;
    private int VState;
    private int WState;
    private UnderVBean UnderV;
    private OverVBean OverV;
    private TBean T;
    private OverABean OverA;
    private LeakABean LeakA;
    private IABean IA;
    private OverWBean OverW;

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

    public int getWState() {
        return WState;
    }

    public void setWState(int WState) {
        this.WState = WState;
    }

    public UnderVBean getUnderV() {
        return UnderV;
    }

    public void setUnderV(UnderVBean UnderV) {
        this.UnderV = UnderV;
    }

    public OverVBean getOverV() {
        return OverV;
    }

    public void setOverV(OverVBean OverV) {
        this.OverV = OverV;
    }

    public TBean getT() {
        return T;
    }

    public void setT(TBean T) {
        this.T = T;
    }

    public OverABean getOverA() {
        return OverA;
    }

    public void setOverA(OverABean OverA) {
        this.OverA = OverA;
    }

    public LeakABean getLeakA() {
        return LeakA;
    }

    public void setLeakA(LeakABean LeakA) {
        this.LeakA = LeakA;
    }

    public IABean getIA() {
        return IA;
    }

    public void setIA(IABean IA) {
        this.IA = IA;
    }

    public OverWBean getOverW() {
        return OverW;
    }

    public void setOverW(OverWBean OverW) {
        this.OverW = OverW;
    }

    /**
     * 瞬时: the mode and the trip level only.
     */
    public static class IABean {

        private int mode;
        private double action;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public double getAction() {
            return action;
        }

        public void setAction(double action) {
            this.action = action;
        }
    }

    /**
     * A protection with a warning level beside its mode and trip level.
     */
    public static class WarnLevelBean extends IABean {

        private double warn;

        public double getWarn() {
            return warn;
        }

        public void setWarn(double warn) {
            this.warn = warn;
        }
    }

    /**
     * 欠压
     */
    public static class UnderVBean extends WarnLevelBean {
    }

    /**
     * 过压
     */
    public static class OverVBean extends WarnLevelBean {
    }

    /**
     * 温度
     */
    public static class TBean extends WarnLevelBean {
    }

    /**
     * 过载
     */
    public static class OverABean extends WarnLevelBean {
    }

    /**
     * 漏电
     */
    public static class LeakABean extends WarnLevelBean {
    }

    /**
     * 过功率
     */
    public static class OverWBean extends WarnLevelBean {
    }
}
