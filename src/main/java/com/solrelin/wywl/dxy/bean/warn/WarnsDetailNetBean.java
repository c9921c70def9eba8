/*
 * Holds one page of a notice list response: the status fields code, errorcode and msg, the paging
 * counters total and current, and a list of notice entries, each with content text, a timestamp
 * and an id. As in the sample, total counts every record while data carries only the current page
 * (total 319, but ten entries at current 1), so the list size cannot stand in for total. The class
 * has no logic; unset fields stay null or 0.
 */
package com.solrelin.wywl.dxy.bean.warn;

import java.util.List;

public class WarnsDetailNetBean {

    /**
     * code : 1
     * errorcode : 10000
     * msg : 成功
     * total : 319
     * current : 1
     * data : [{"NoticeContent":"tiaok","UnixTime":1540709920779,"Id":358},{"NoticeContent":"柿子","UnixTime":1540615859174,"Id":357},{"NoticeContent":"test","UnixTime":1538725364826,"Id":316},{"NoticeContent":"1","UnixTime":1538522184053,"Id":315},{"NoticeContent":"日报","UnixTime":1537956321977,"Id":314},{"NoticeContent":"test","UnixTime":1537946424150,"Id":313},{"NoticeContent":"报表","UnixTime":1537946354772,"Id":312},{"NoticeContent":"testas","UnixTime":1537343137265,"Id":311},{"NoticeContent":"test","UnixTime":1536724284698,"Id":310},{"NoticeContent":"test","UnixTime":1536724150408,"Id":309}]
     */

    private int code;
    private String errorcode;
    private String msg;
    private int total;
    private int current;
    /**
     * data is null until set, so callers should handle a missing list as well as an empty one.
     */
    private List<DataDto> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        /**
         * NoticeContent : tiaok
         * UnixTime : 1540709920779
         * Id : 358
         */

        private String NoticeContent;
        /**
         * UnixTime is a long because values such as the sample's thirteen-digit stamps are far
         * above the int maximum of 2147483647; Id stays an int.
         */
        private long UnixTime;
        private int Id;

        public String getNoticeContent() {
            return NoticeContent;
        }

        public void setNoticeContent(String NoticeContent) {
            this.NoticeContent = NoticeContent;
        }

        public long getUnixTime() {
            return UnixTime;
        }

        public void setUnixTime(long UnixTime) {
            this.UnixTime = UnixTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
