/*
 * Carries a code, a message and one DataBean of assessment results: seven count and score pairs
 * named device, louDian, duanLu, guoZai, dianYa, wenDu and dianNeng, plus a text conclusion. Each
 * value passes through its getter and setter unchanged; this class computes no score from a count,
 * no total across pairs and no conclusion from the scores.
 */
package com.solrelin.wywl.dxy.bean.securitysensor;

public class SecurityEvaluateBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so every read of a count or score needs a null check on it first.
     */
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

    /**
     * The fourteen numeric fields are all primitive ints, so an unset one reads 0 and cannot be
     * told from a real zero.
     */
    public static class DataBean {
        /**
         * deviceCount and deviceScore form one pair; the two are set separately and nothing keeps
         * them in step.
         */
        private int deviceCount;
        private int deviceScore;
        /**
         * louDianCount and louDianScore repeat the device pattern, stored side by side with no
         * link between them.
         */
        private int louDianCount;
        private int louDianScore;
        /**
         * The duanLu, guoZai, dianYa and wenDu pairs below repeat this layout; a new pair would
         * need its own two fields and four accessors.
         */
        private int duanLuCount;
        private int duanLuScore;
        private int guoZaiCount;
        private int guoZaiScore;
        private int dianYaCount;
        private int dianYaScore;
        private int wenDuCount;
        private int wenDuScore;
        /**
         * The dianNeng pair is the last of the seven and is handled like every other pair.
         */
        private int dianNengCount;
        private int dianNengScore;
        /**
         * The only non-numeric field; it stays null when never set and is not derived from the
         * scores above.
         */
        private String scoreConclusion;

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public int getDeviceScore() {
            return deviceScore;
        }

        public void setDeviceScore(int deviceScore) {
            this.deviceScore = deviceScore;
        }

        public int getLouDianCount() {
            return louDianCount;
        }

        public void setLouDianCount(int louDianCount) {
            this.louDianCount = louDianCount;
        }

        public int getLouDianScore() {
            return louDianScore;
        }

        public void setLouDianScore(int louDianScore) {
            this.louDianScore = louDianScore;
        }

        public int getDuanLuCount() {
            return duanLuCount;
        }

        public void setDuanLuCount(int duanLuCount) {
            this.duanLuCount = duanLuCount;
        }

        public int getDuanLuScore() {
            return duanLuScore;
        }

        public void setDuanLuScore(int duanLuScore) {
            this.duanLuScore = duanLuScore;
        }

        public int getGuoZaiCount() {
            return guoZaiCount;
        }

        public void setGuoZaiCount(int guoZaiCount) {
            this.guoZaiCount = guoZaiCount;
        }

        public int getGuoZaiScore() {
            return guoZaiScore;
        }

        public void setGuoZaiScore(int guoZaiScore) {
            this.guoZaiScore = guoZaiScore;
        }

        public int getDianYaCount() {
            return dianYaCount;
        }

        public void setDianYaCount(int dianYaCount) {
            this.dianYaCount = dianYaCount;
        }

        public int getDianYaScore() {
            return dianYaScore;
        }

        public void setDianYaScore(int dianYaScore) {
            this.dianYaScore = dianYaScore;
        }

        public int getWenDuCount() {
            return wenDuCount;
        }

        public void setWenDuCount(int wenDuCount) {
            this.wenDuCount = wenDuCount;
        }

        public int getWenDuScore() {
            return wenDuScore;
        }

        public void setWenDuScore(int wenDuScore) {
            this.wenDuScore = wenDuScore;
        }

        public int getDianNengCount() {
            return dianNengCount;
        }

        public void setDianNengCount(int dianNengCount) {
            this.dianNengCount = dianNengCount;
        }

        public int getDianNengScore() {
            return dianNengScore;
        }

        public void setDianNengScore(int dianNengScore) {
            this.dianNengScore = dianNengScore;
        }

        public String getScoreConclusion() {
            return scoreConclusion;
        }

        public void setScoreConclusion(String scoreConclusion) {
            this.scoreConclusion = scoreConclusion;
        }
    }
}
