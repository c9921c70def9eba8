/*
 * Holds a version check result: int code, String msg, int total, and a DataBean with client type,
 * download URL string, update text, int updateStyle, version name and int versionNum. Unlike the
 * other response classes here, it has no current, errorcode or unixtsms field.
 */
package com.solrelin.wywl.dxy.bean;

public class AppVersion {

    private int code;
    /**
     * Null until setData is called; callers must check it before reading any version fields.
     */
    private DataBean data;
    private String msg;
    private int total;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        private String clientType;
        private String downloadUrl;
        private String updateInfo;
        /**
         * An int that reads 0 when unset; this class gives no meaning to its values.
         */
        private int updateStyle;
        private String versionName;
        /**
         * The numeric version is kept apart from the String versionName, so versions compare
         * correctly as ints (12 > 9), whereas the names compare as text ("12" < "9").
         */
        private int versionNum;

        public String getClientType() {
            return clientType;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public int getUpdateStyle() {
            return updateStyle;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionNum() {
            return versionNum;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setUpdateStyle(int updateStyle) {
            this.updateStyle = updateStyle;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionNum(int versionNum) {
            this.versionNum = versionNum;
        }
    }
}
