package com.solrelin.wywl.dxy.bean;

/**
 * Response wrapper for a paged history query, with status fields at the top and the rows under
 * data.pagedData. Primitive fields read 0 when not set, so a 0 code, total or current cannot be
 * told apart from an absent value.
 */
public class TemHistoryBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading pagedData.
     */
    private DataBean data;
    private long unixtsms;
    private int total;
    private int current;
    /**
     * Typed as Object so it can hold whatever value type arrives. It may be null, and callers must
     * check its runtime type before casting.
     */
    private Object errorcode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public static class DataBean {

        /**
         * Kept as an opaque String; nothing in this class reads or builds it.
         */
        private String pagedState;
        /**
         * May be null or empty, and callers need to handle both before iterating.
         */
        private java.util.List<PagedDataBean> pagedData;

        public String getPagedState() {
            return pagedState;
        }

        public java.util.List<PagedDataBean> getPagedData() {
            return pagedData;
        }

        public void setPagedState(String pagedState) {
            this.pagedState = pagedState;
        }

        public void setPagedData(java.util.List<PagedDataBean> pagedData) {
            this.pagedData = pagedData;
        }

        /**
         * One history row. Fields and accessors are declared in mixed order, which Java allows, so
         * a field's position says nothing about which group it belongs to.
         */
        public static class PagedDataBean {

            private int bftripaele;
            private int bftripavol;
            private int bftripbele;
            private int bftripbvol;
            private int bftripcele;
            private int bftripcvol;
            private int bftripphase;
            private int bftripreason;
            private int bftriprele;
            private long bftriptime;
            private String category;
            /**
             * Capitalized names are kept as declared, and the accessors follow them exactly
             * (getCH20, getPM25). Renaming a field means renaming its accessor pair too.
             */
            private int CH20;
            private int CO2;
            private long laevbegtime;
            private int laevcurr;
            private long laevendtime;
            private int laevphase;
            private int light;
            private int lrele;
            private int lrphase;
            private long lrtime;
            private long mbegtime;
            private long mendtime;
            private int number;
            private int PM100;
            private int PM25;
            /**
             * state, category and from are Strings and read null when unset, so null-check them or
             * compare with the constant on the left.
             */
            private String state;
            private int temperature;
            private int TVOC;
            /**
             * Unlike the long time fields, this is an int. Values above 2147483647, such as
             * 3000000000, do not fit.
             */
            private int time;
            private String from;
            private int checktype;
            private int checkaele;
            private int connected;
            private int humidity;

            /**
             * checktype through checktime have getters but no setters. Nothing in this class
             * assigns them, so unless the fields are written directly they stay 0 (0L for
             * checktime).
             */
            public int getChecktype() {
                return checktype;
            }

            public int getCheckaele() {
                return checkaele;
            }

            public int getCheckavol() {
                return checkavol;
            }

            public int getCheckbele() {
                return checkbele;
            }

            public int getCheckbvol() {
                return checkbvol;
            }

            public int getCheckcele() {
                return checkcele;
            }

            public int getCheckcvol() {
                return checkcvol;
            }

            public int getChecklaveele() {
                return checklaveele;
            }

            public int getCheckphase() {
                return checkphase;
            }

            public int getCheckret() {
                return checkret;
            }

            public long getChecktime() {
                return checktime;
            }

            public String getCardSta() {
                return cardSta;
            }

            public void setCardSta(String cardSta) {
                this.cardSta = cardSta;
            }

            /**
             * Declared after the getters that read them. Java resolves fields regardless of
             * declaration order, so these lines can move freely.
             */
            private int checkavol;
            private int checkbele;
            private int checkbvol;
            private int checkcele;
            private int checkcvol;
            private int checklaveele;
            private int checkphase;
            private int checkret;
            private long checktime;
            private String cardSta;

            /**
             * gasSensor, smokeSensor, teleFlag and magneticSta are Strings rather than ints like
             * the numeric readings, so an unset one is null, not 0.
             */
            public String getGasSensor() {
                return gasSensor;
            }

            public String getSmokeSensor() {
                return smokeSensor;
            }

            public String getTeleFlag() {
                return teleFlag;
            }

            public String getMagneticSta() {
                return magneticSta;
            }

            private String gasSensor;

            public String getCategory() {
                return category;
            }

            private String smokeSensor;
            private String teleFlag;
            private String magneticSta;

            /**
             * The bftrip* group likewise has getters but no setters, so these fields read 0 unless
             * written directly.
             */
            public int getBftripaele() {
                return bftripaele;
            }

            public int getBftripavol() {
                return bftripavol;
            }

            public int getBftripbele() {
                return bftripbele;
            }

            public int getBftripbvol() {
                return bftripbvol;
            }

            public int getBftripcele() {
                return bftripcele;
            }

            public int getBftripcvol() {
                return bftripcvol;
            }

            public int getBftripphase() {
                return bftripphase;
            }

            public int getBftripreason() {
                return bftripreason;
            }

            public int getBftriprele() {
                return bftriprele;
            }

            public long getBftriptime() {
                return bftriptime;
            }

            public int getCH20() {
                return CH20;
            }

            public int getCO2() {
                return CO2;
            }

            public int getConnected() {
                return connected;
            }

            public int getHumidity() {
                return humidity;
            }

            public long getLaevbegtime() {
                return laevbegtime;
            }

            public int getLaevcurr() {
                return laevcurr;
            }

            public long getLaevendtime() {
                return laevendtime;
            }

            public int getLaevphase() {
                return laevphase;
            }

            public int getLight() {
                return light;
            }

            public int getLrele() {
                return lrele;
            }

            public int getLrphase() {
                return lrphase;
            }

            public long getLrtime() {
                return lrtime;
            }

            public long getMbegtime() {
                return mbegtime;
            }

            public long getMendtime() {
                return mendtime;
            }

            public int getNumber() {
                return number;
            }

            public int getPM100() {
                return PM100;
            }

            public int getPM25() {
                return PM25;
            }

            public String getState() {
                return state;
            }

            public int getTemperature() {
                return temperature;
            }

            public int getTVOC() {
                return TVOC;
            }

            public int getTime() {
                return time;
            }

            public String getFrom() {
                return from;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCH20(int CH20) {
                this.CH20 = CH20;
            }

            public void setCO2(int CO2) {
                this.CO2 = CO2;
            }

            public void setConnected(int connected) {
                this.connected = connected;
            }

            public void setGasSensor(String gasSensor) {
                this.gasSensor = gasSensor;
            }

            public void setHumidity(int humidity) {
                this.humidity = humidity;
            }

            public void setLaevbegtime(long laevbegtime) {
                this.laevbegtime = laevbegtime;
            }

            public void setLaevcurr(int laevcurr) {
                this.laevcurr = laevcurr;
            }

            public void setLaevendtime(long laevendtime) {
                this.laevendtime = laevendtime;
            }

            public void setLaevphase(int laevphase) {
                this.laevphase = laevphase;
            }

            public void setLight(int light) {
                this.light = light;
            }

            public void setLrele(int lrele) {
                this.lrele = lrele;
            }

            public void setLrphase(int lrphase) {
                this.lrphase = lrphase;
            }

            public void setLrtime(long lrtime) {
                this.lrtime = lrtime;
            }

            public void setMagneticSta(String magneticSta) {
                this.magneticSta = magneticSta;
            }

            public void setMbegtime(long mbegtime) {
                this.mbegtime = mbegtime;
            }

            public void setMendtime(long mendtime) {
                this.mendtime = mendtime;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setPM100(int PM100) {
                this.PM100 = PM100;
            }

            public void setPM25(int PM25) {
                this.PM25 = PM25;
            }

            public void setSmokeSensor(String smokeSensor) {
                this.smokeSensor = smokeSensor;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setTeleFlag(String teleFlag) {
                this.teleFlag = teleFlag;
            }

            public void setTemperature(int temperature) {
                this.temperature = temperature;
            }

            public void setTVOC(int TVOC) {
                this.TVOC = TVOC;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setFrom(String from) {
                this.from = from;
            }
        }
    }
}
