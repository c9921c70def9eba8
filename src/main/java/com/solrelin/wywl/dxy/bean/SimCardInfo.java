/*
 * Holds a SIM card information reply: the shared envelope of code, msg, total, current, unixtsms
 * and a String errorcode, wrapped around one DataBean. DataBean is a flat record of identifier
 * strings, state strings and ints, three date strings, usage figures, and package and operator
 * names. Every method returns or replaces exactly one field; nothing is parsed, summed or checked,
 * so the object only mirrors what is stored into it.
 */
package com.solrelin.wywl.dxy.bean;

public class SimCardInfo {

    private int code;
    private String msg;
    private int total;
    private int current;
    /**
     * A single record, not a list; it stays null until setData runs, so getData().getIccid() on an
     * unfilled bean throws NullPointerException.
     */
    private DataBean data;
    private long unixtsms;
    private String errorcode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public DataBean getData() {
        return data;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * No constructor is declared, so the implicit no-argument one leaves every field at its
     * default: null strings, 0 and 0.0.
     */
    public static class DataBean {

        /**
         * msisdn, iccid and imsi are kept as Strings, so leading zeros and long digit runs that a
         * numeric type could drop survive unchanged.
         */
        private String msisdn;
        /**
         * The c and w states are strings, while sdState and opState are ints; the two pairs are
         * stored independently.
         */
        private String cState;
        private String wState;
        /**
         * aDate, invDate and effDate stay as raw strings; no format is parsed or compared here, so
         * ordering them needs parsing by the caller.
         */
        private String aDate;
        private String invDate;
        private String effDate;
        /**
         * The usage fields form three groups, prefixed l, u and t, each with Flow, Voice, Sms and
         * Lbs; Flow is a double in the l and u groups but an int in the t group, so a fractional t
         * value cannot be held.
         */
        private double lPFlow;
        private int lPVoice;
        private int lPSms;
        private int lPLbs;
        private double uPFlow;
        private int uPVoice;
        private int uPSms;
        private int uPLbs;
        /**
         * An int, so assigning it from lPFlow or uPFlow needs an explicit cast that drops the
         * fraction, e.g. 12.7 becomes 12.
         */
        private int tPFlow;
        private int tPVoice;
        private int tPSms;
        private int tPLbs;
        private String iccid;
        private String imsi;
        /**
         * Both ints default to 0 when never set, so an absent value and a sent 0 look the same.
         */
        private int sdState;
        private int opState;
        private String packageName;
        private String operators;

        public String getMsisdn() {
            return msisdn;
        }

        /**
         * Accessors uppercase the letter after the prefix, so cState is reached through getCState
         * and setCState, and aDate through getADate.
         */
        public String getCState() {
            return cState;
        }

        public String getWState() {
            return wState;
        }

        public String getADate() {
            return aDate;
        }

        public String getInvDate() {
            return invDate;
        }

        public String getEffDate() {
            return effDate;
        }

        public double getLPFlow() {
            return lPFlow;
        }

        public int getLPVoice() {
            return lPVoice;
        }

        public int getLPSms() {
            return lPSms;
        }

        public int getLPLbs() {
            return lPLbs;
        }

        public double getUPFlow() {
            return uPFlow;
        }

        public int getUPVoice() {
            return uPVoice;
        }

        public int getUPSms() {
            return uPSms;
        }

        public int getUPLbs() {
            return uPLbs;
        }

        public int getTPFlow() {
            return tPFlow;
        }

        public int getTPVoice() {
            return tPVoice;
        }

        public int getTPSms() {
            return tPSms;
        }

        public int getTPLbs() {
            return tPLbs;
        }

        public String getIccid() {
            return iccid;
        }

        public String getImsi() {
            return imsi;
        }

        public int getSdState() {
            return sdState;
        }

        public int getOpState() {
            return opState;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getOperators() {
            return operators;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setCState(String cState) {
            this.cState = cState;
        }

        public void setWState(String wState) {
            this.wState = wState;
        }

        public void setADate(String aDate) {
            this.aDate = aDate;
        }

        public void setInvDate(String invDate) {
            this.invDate = invDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
        }

        public void setLPFlow(double lPFlow) {
            this.lPFlow = lPFlow;
        }

        public void setLPVoice(int lPVoice) {
            this.lPVoice = lPVoice;
        }

        public void setLPSms(int lPSms) {
            this.lPSms = lPSms;
        }

        public void setLPLbs(int lPLbs) {
            this.lPLbs = lPLbs;
        }

        public void setUPFlow(double uPFlow) {
            this.uPFlow = uPFlow;
        }

        public void setUPVoice(int uPVoice) {
            this.uPVoice = uPVoice;
        }

        public void setUPSms(int uPSms) {
            this.uPSms = uPSms;
        }

        public void setUPLbs(int uPLbs) {
            this.uPLbs = uPLbs;
        }

        public void setTPFlow(int tPFlow) {
            this.tPFlow = tPFlow;
        }

        public void setTPVoice(int tPVoice) {
            this.tPVoice = tPVoice;
        }

        public void setTPSms(int tPSms) {
            this.tPSms = tPSms;
        }

        public void setTPLbs(int tPLbs) {
            this.tPLbs = tPLbs;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public void setSdState(int sdState) {
            this.sdState = sdState;
        }

        public void setOpState(int opState) {
            this.opState = opState;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setOperators(String operators) {
            this.operators = operators;
        }
    }
}
