/*
 * Groups a set of parameters into one object: an int operator, a SwitchOnBean of mode values and
 * flags, a BackupBean of three integer backup values, and a list of FreeListBean time windows.
 * Each part is a plain holder. Nothing here checks ranges, relates the parts to one another, or
 * validates the time strings.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class W3ZParamsBean {

    private int operator;
    /**
     * This outer field holds a SwitchOnBean, which has its own boolean named switchOn. The flag
     * itself is read with getSwitchOn().isSwitchOn().
     */
    private SwitchOnBean switchOn;
    private BackupBean backup;
    /**
     * Stays null until set. Each FreeListBean carries its own index, so an entry's list position
     * and its index can differ, and nothing here keeps them in step.
     */
    private List<FreeListBean> freeList;

    public int getOperator() {
        return operator;
    }

    public SwitchOnBean getSwitchOn() {
        return switchOn;
    }

    public BackupBean getBackup() {
        return backup;
    }

    public List<FreeListBean> getFreeList() {
        return freeList;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setSwitchOn(SwitchOnBean switchOn) {
        this.switchOn = switchOn;
    }

    public void setBackup(BackupBean backup) {
        this.backup = backup;
    }

    public void setFreeList(List<FreeListBean> freeList) {
        this.freeList = freeList;
    }

    public static class SwitchOnBean {

        /**
         * Both are ints with no range check, and an unset value reads as 0.
         */
        private int handMode;
        private int temporaryUp;
        private boolean enablePurchase;
        private boolean switchOn;

        public int getHandMode() {
            return handMode;
        }

        public int getTemporaryUp() {
            return temporaryUp;
        }

        public boolean isEnablePurchase() {
            return enablePurchase;
        }

        public boolean isSwitchOn() {
            return switchOn;
        }

        public void setHandMode(int handMode) {
            this.handMode = handMode;
        }

        public void setTemporaryUp(int temporaryUp) {
            this.temporaryUp = temporaryUp;
        }

        public void setEnablePurchase(boolean enablePurchase) {
            this.enablePurchase = enablePurchase;
        }

        public void setSwitchOn(boolean switchOn) {
            this.switchOn = switchOn;
        }
    }

    public static class BackupBean {

        /**
         * All three are ints, so fractional values cannot be stored, and unset values read as 0.
         */
        private int backupEngy;
        private int backupVolt;
        private int backupTime;

        public int getBackupEngy() {
            return backupEngy;
        }

        public int getBackupVolt() {
            return backupVolt;
        }

        public int getBackupTime() {
            return backupTime;
        }

        public void setBackupEngy(int backupEngy) {
            this.backupEngy = backupEngy;
        }

        public void setBackupVolt(int backupVolt) {
            this.backupVolt = backupVolt;
        }

        public void setBackupTime(int backupTime) {
            this.backupTime = backupTime;
        }
    }

    public static class FreeListBean {

        private boolean freeEnable;
        private int index;
        /**
         * Start and end times are free-form Strings. Nothing checks their format or that the start
         * comes before the end.
         */
        private String startTime;
        private String endTime;

        public boolean isFreeEnable() {
            return freeEnable;
        }

        public int getIndex() {
            return index;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setFreeEnable(boolean freeEnable) {
            this.freeEnable = freeEnable;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
