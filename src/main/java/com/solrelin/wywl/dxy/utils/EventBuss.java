/*
 * Holds small message types where the class itself identifies the event and at most one string
 * travels with it. Constructors that take a message store it for getStrMsg; the no-argument ones
 * leave strMsg null.
 */
package com.solrelin.wywl.dxy.utils;

public class EventBuss {

    /**
     * Box 的刷新数据
     */
    public  static class BoxDetailShuaXin {
        private String strMsg;

        public BoxDetailShuaXin(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * General-purpose wrapper for a single message string.
     */
    public  static class MessageWrap {
        private String strMsg;

        public MessageWrap(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * finish
     */
    public  static class finish {
        private String strMsg;

        public finish() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * 名字
     */
    public  static class tvName {
        private String strMsg;

        public tvName(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * Carries a single string message.
     */
    public  static class getQX {
        private String strMsg;

        public getQX(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * Carries a single string message.
     */
    public  static class getClose {
        private String strMsg;

        public getClose(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * A no-argument event; getStrMsg returns null.
     */
    public  static class getTure {
        private String strMsg;

        public getTure() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * 刷新
     */
    public  static class refresh {
        private String strMsg;

        public refresh() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * Carries a string for an error refresh.
     */
    public  static class errShuaXin {
        private String strMsg;

        public errShuaXin(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * Carries a string for an error value.
     */
    public  static class errChuanZhi {
        private String strMsg;

        public errChuanZhi(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

    /**
     * A no-argument event with a null message.
     */
    public static class history {
        private String strMsg;

        public history() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * initBaiDuMap
     */
    public static class initBaiDuMap {
        private String strMsg;

        public initBaiDuMap() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * title
     */
    public static  class title {
        private String strMsg;

        public title(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * refresh
     */
    public static  class deviceShuaXin {
        private String strMsg;

        public deviceShuaXin() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
            }
    }
    /**
     * home 刷新
     */
    public static  class homeFragmentSX {
        private String strMsg;

        public homeFragmentSX() {
            this.strMsg = strMsg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }
    /**
     * 传递值
     */
    public  static class x1GchuanZhi {
        private String strMsg;

        public x1GchuanZhi(String msg) {
            this.strMsg = msg;
        }
        public String getStrMsg() {
            return strMsg;
        }
    }

}
