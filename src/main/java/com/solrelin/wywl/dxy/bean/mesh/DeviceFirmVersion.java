/*
 * Carries a code, a message and one DataBean describing an update offer: whether an update is
 * possible, a version, its own message, a firmware URL and a task id. All values pass through
 * getters and setters unchanged.
 */
package com.solrelin.wywl.dxy.bean.mesh;

public class DeviceFirmVersion {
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
        /**
         * Primitive, so an unset flag reads false, the same as an explicit no.
         */
        private boolean canUpdate;
        private String version;
        /**
         * Separate from the outer msg; the two are set and read independently.
         */
        private String msg;
        /**
         * A plain string; nothing here checks its form or requires it to be set when canUpdate is
         * true.
         */
        private String firmwareUrl;
        private String taskId;

        public boolean isCanUpdate() {
            return canUpdate;
        }

        public void setCanUpdate(boolean canUpdate) {
            this.canUpdate = canUpdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getFirmwareUrl() {
            return firmwareUrl;
        }

        public void setFirmwareUrl(String firmwareUrl) {
            this.firmwareUrl = firmwareUrl;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
