/*
 * Holds a paged list of order records and sorts them newest first by creation time. The outer
 * class is the response envelope: status fields, paging counters, a unixtsms stamp and the data
 * list. Each DataDto row carries the order's people, place, times, state and text, and
 * OneOrderWarnBean reuses the same row type for a single order. Sorting rows, for example with
 * Collections.sort, goes through compareTo, which uses timeTolong to turn each row's CreatetimeStr
 * into epoch milliseconds; every other field is a plain stored value.
 */
package com.solrelin.wywl.dxy.bean.warn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WarnsListNetBean {

    private int code;
    private String errorcode;
    private String msg;
    private int total;
    private int current;
    private long unixtsms;
    /**
     * data is returned as stored, null until set, so sorting it in place reorders this bean's own
     * list.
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

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    /**
     * Several times come in pairs, such as ApprovalTime and ApprovalTimeStr or handleTime and
     * handleTimeStr, and each is stored on its own. Only CreatetimeStr affects ordering, so a row
     * with Createtime set but CreatetimeStr null sorts as time 0.
     */
    public static class DataDto implements Comparable<DataDto>{

        private String Approver;
        private String ApprovalTime;
        private String ApprovalTimeStr;
        private int ApproverID;
        /**
         * CreatetimeStr is the only field compareTo reads; it has to follow the pattern in
         * timeTolong, or the row sorts as if it were created at time 0.
         */
        private String CreatetimeStr;
        /**
         * AreaNames and the separate Province, City, Area, Town and Community parts are
         * independent strings; nothing here builds one from the others or keeps them consistent.
         */
        private String AreaNames;
        private String Area;
        private String City;
        private String Community;
        private String completeTime;
        private String completeTimeStr;
        private String Province;
        private String Town;
        private int homeId;
        private int isAfresh;
        private String HomeAddr;
        private String HomeName;
        private String IMGS2;
        private String position;
        private int ticketLevelNum;
        private String recieverName;
        private String EnvironmentImg;
        private String Remarks;
        private int recieverId;
        private String recieverPhone;
        private int recieverType;
        private String receivedTime;
        private String receivedTimeStr;
        private int ownerId;
        private int statusNum;
        private int ticketType;
        private String warnTypes;
        /**
         * Id and ticketcode are separate identifiers, and compareTo uses neither, so two rows with
         * equal creation times compare as 0 whatever their ids.
         */
        private int Id;
        private String Createtime;
        private int IsCancel;
        private String ticketcode;
        private String handleTime;
        private String handleTimeStr;
        private String content;

        public String getApprover() {
            return Approver;
        }

        public void setApprover(String Approver) {
            this.Approver = Approver;
        }

        public String getApprovalTime() {
            return ApprovalTime;
        }

        public void setApprovalTime(String ApprovalTime) {
            this.ApprovalTime = ApprovalTime;
        }

        public String getApprovalTimeStr() {
            return ApprovalTimeStr;
        }

        public void setApprovalTimeStr(String ApprovalTimeStr) {
            this.ApprovalTimeStr = ApprovalTimeStr;
        }

        public int getApproverID() {
            return ApproverID;
        }

        public void setApproverID(int ApproverID) {
            this.ApproverID = ApproverID;
        }

        public String getCreatetimeStr() {
            return CreatetimeStr;
        }

        public void setCreatetimeStr(String CreatetimeStr) {
            this.CreatetimeStr = CreatetimeStr;
        }

        public String getAreaNames() {
            return AreaNames;
        }

        public void setAreaNames(String AreaNames) {
            this.AreaNames = AreaNames;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getCommunity() {
            return Community;
        }

        public void setCommunity(String Community) {
            this.Community = Community;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getCompleteTimeStr() {
            return completeTimeStr;
        }

        public void setCompleteTimeStr(String completeTimeStr) {
            this.completeTimeStr = completeTimeStr;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getTown() {
            return Town;
        }

        public void setTown(String Town) {
            this.Town = Town;
        }

        public int getHomeId() {
            return homeId;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public int getIsAfresh() {
            return isAfresh;
        }

        public void setIsAfresh(int isAfresh) {
            this.isAfresh = isAfresh;
        }

        public String getHomeAddr() {
            return HomeAddr;
        }

        public void setHomeAddr(String HomeAddr) {
            this.HomeAddr = HomeAddr;
        }

        public String getHomeName() {
            return HomeName;
        }

        public void setHomeName(String HomeName) {
            this.HomeName = HomeName;
        }

        public String getIMGS2() {
            return IMGS2;
        }

        public void setIMGS2(String IMGS2) {
            this.IMGS2 = IMGS2;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getTicketLevelNum() {
            return ticketLevelNum;
        }

        public void setTicketLevelNum(int ticketLevelNum) {
            this.ticketLevelNum = ticketLevelNum;
        }

        public String getRecieverName() {
            return recieverName;
        }

        public void setRecieverName(String recieverName) {
            this.recieverName = recieverName;
        }

        public String getEnvironmentImg() {
            return EnvironmentImg;
        }

        public void setEnvironmentImg(String EnvironmentImg) {
            this.EnvironmentImg = EnvironmentImg;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public int getRecieverId() {
            return recieverId;
        }

        public void setRecieverId(int recieverId) {
            this.recieverId = recieverId;
        }

        public String getRecieverPhone() {
            return recieverPhone;
        }

        public void setRecieverPhone(String recieverPhone) {
            this.recieverPhone = recieverPhone;
        }

        public int getRecieverType() {
            return recieverType;
        }

        public void setRecieverType(int recieverType) {
            this.recieverType = recieverType;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }

        public String getReceivedTimeStr() {
            return receivedTimeStr;
        }

        public void setReceivedTimeStr(String receivedTimeStr) {
            this.receivedTimeStr = receivedTimeStr;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getStatusNum() {
            return statusNum;
        }

        public void setStatusNum(int statusNum) {
            this.statusNum = statusNum;
        }

        public int getTicketType() {
            return ticketType;
        }

        public void setTicketType(int ticketType) {
            this.ticketType = ticketType;
        }

        public String getWarnTypes() {
            return warnTypes;
        }

        public void setWarnTypes(String WarnTypes) {
            this.warnTypes = WarnTypes;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public int getIsCancel() {
            return IsCancel;
        }

        public void setIsCancel(int IsCancel) {
            this.IsCancel = IsCancel;
        }

        public String getTicketcode() {
            return ticketcode;
        }

        public void setTicketcode(String ticketcode) {
            this.ticketcode = ticketcode;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getHandleTimeStr() {
            return handleTimeStr;
        }

        public void setHandleTimeStr(String handleTimeStr) {
            this.handleTimeStr = handleTimeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Turns a creation-time string into epoch milliseconds and returns 0 for null or for text
         * the pattern cannot read, so such rows count as the oldest. Parsing uses the JVM's
         * default time zone, so the same string gives a different number on a device set to
         * another zone. A new formatter on each call means no SimpleDateFormat state is shared
         * between comparisons.
         */
        private long timeTolong(String timeStr) {
            if (timeStr == null) {
                return 0;
            }
            // The pattern expects year, month and day, each followed by its Chinese unit
            // character, then a space and HH:mm:ss. parse reads from the start of the string and
            // ignores any text after the seconds, while a dash-separated form fails with
            // ParseException.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = null;
            try {
                date = format.parse(timeStr);
            } catch (ParseException e) {
                e.printStackTrace();

            }
            return (date == null) ? 0 : date.getTime();
        }

        // Newest first
        @Override
        public int compareTo(DataDto data) {
            // Passes the other row's time first: if this row parses to 2000 and the other to 1000,
            // Long.compare(1000, 2000) is negative, so this row sorts ahead. Rows with null or
            // unreadable strings all map to 0, so they compare equal to each other and fall behind
            // every row with a positive time. Both strings are parsed again on every comparison,
            // so sorting n rows costs on the order of n log n parses.
            return Long.compare(this.timeTolong(data.getCreatetimeStr()), this.timeTolong(this.getCreatetimeStr()));
        }
    }
}
