/*
 * Holds one warning-list response as plain mutable data: an outer object with paging counters, a
 * status code, a message and an error code, wrapping a nested data object. WarnsNetBeanData ties a
 * single ProjectInfo record and an area-name string to a list of Logs entries, so a caller reads
 * getData() first and then goes to getProjectInfo() or walks getLogs(). Every class here only
 * stores and returns values through getter and setter pairs, with no checks, no copying and no
 * derived state. Object fields start as null and numeric fields as zero until set, and the setters
 * may be called in any order.
 */
package com.solrelin.wywl.dxy.bean.warn;

import java.util.List;

public class WarnsNetBean {

    /**
     * Paging position held beside total; nothing here checks that current is non-negative or stays
     * within total, and both are zero until set.
     */
    private int current;
    private WarnsNetBeanData data;
    private int total;
    /**
     * Status code stored as received; this class treats no value as success, so callers must read
     * it together with msg and errorcode.
     */
    private int code;
    private String msg;
    /**
     * A String while code is an int, so the two are stored independently and either can be set
     * without the other.
     */
    private String errorcode;
    /**
     * Kept as a long so values beyond int range fit; it defaults to 0.
     */
    private long unixtsms;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Returns null until setData has been called, so a caller reaching getLogs() or
     * getProjectInfo() through it must check for null first.
     */
    public WarnsNetBeanData getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made to that same object are visible through
     * getData().
     */
    public void setData(WarnsNetBeanData data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * Groups the payload of one response: a project record, a single area-name string and the log
     * list. Its fields have package access, so other classes in this package can read or write
     * them without going through the accessors.
     */
    public static class WarnsNetBeanData {

        ProjectInfo projectInfo;
        /**
         * One String rather than a list; any splitting into separate area names is left to the
         * caller.
         */
        String areaNames;

        public String getAreaNames() {
            return areaNames;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        /**
         * Null until setLogs runs; a null list and an empty list are separate states that a caller
         * iterating it must both handle.
         */
        List<Logs> logs;

        public ProjectInfo getProjectInfo() {
            return projectInfo;
        }

        public void setProjectInfo(ProjectInfo projectInfo) {
            this.projectInfo = projectInfo;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean's contents.
         */
        public List<Logs> getLogs() {
            return logs;
        }

        /**
         * Keeps the caller's list reference without copying it, so later edits the caller makes to
         * that list show up here too.
         */
        public void setLogs(List<Logs> logs) {
            this.logs = logs;
        }

    }

    /**
     * Flat record of one project with capitalized field names and a standard getter and setter for
     * each; image, contact, time and location fields are plain Strings that are never parsed here.
     */
    public static class ProjectInfo {

        private String Area;
        /**
         * Set independently of Area, so nothing keeps the id and the name in step.
         */
        private int AreaId;
        /**
         * Holds a single String, as does CompletedImgs; if several entries are packed into it,
         * they are not split here.
         */
        private String BeforeImgs;
        private String City;
        private String Community;
        private String CompletedImgs;
        private String Construction;
        /**
         * Each contact name has its own phone field, so a name can be set without its phone and a
         * phone without its name.
         */
        private String ContactsFirst;
        private String ContactsFirstPhone;
        private String ContactsSecond;
        private String ContactsSecondPhone;
        private int cpsiteid;
        private String CreaterName;
        private String CreaterPhone;
        /**
         * Kept as a String, so no date parsing or validation happens here; comparing two values
         * compares text unless the caller parses them first.
         */
        private String Createtime;
        private String Environment;
        private String ExtraInfo;
        private String HomeMembers;
        private String Homeaddr;
        private String Homeimg;
        private String Homename;
        /**
         * Defaults to 0, so within this class an id of 0 cannot be told apart from one that was
         * never set.
         */
        private int Id;
        /**
         * Stored as an int rather than a boolean, so any integer is accepted; the getter keeps the
         * full name as getIsElectricBox.
         */
        private int IsElectricBox;
        private String Location;
        private int OwnerId;
        private String OwnerName;
        private String Province;
        private String Remarks;
        private String SecurityEvaluation;
        private String Town;
        /**
         * Unvalidated int; any integer is stored, and what each value means is decided outside
         * this class.
         */
        private int Type;

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getAreaId() {
            return AreaId;
        }

        public void setAreaId(int AreaId) {
            this.AreaId = AreaId;
        }

        public String getBeforeImgs() {
            return BeforeImgs;
        }

        public void setBeforeImgs(String BeforeImgs) {
            this.BeforeImgs = BeforeImgs;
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

        public String getCompletedImgs() {
            return CompletedImgs;
        }

        public void setCompletedImgs(String CompletedImgs) {
            this.CompletedImgs = CompletedImgs;
        }

        public String getConstruction() {
            return Construction;
        }

        public void setConstruction(String Construction) {
            this.Construction = Construction;
        }

        public String getContactsFirst() {
            return ContactsFirst;
        }

        public void setContactsFirst(String ContactsFirst) {
            this.ContactsFirst = ContactsFirst;
        }

        public String getContactsFirstPhone() {
            return ContactsFirstPhone;
        }

        public void setContactsFirstPhone(String ContactsFirstPhone) {
            this.ContactsFirstPhone = ContactsFirstPhone;
        }

        public String getContactsSecond() {
            return ContactsSecond;
        }

        public void setContactsSecond(String ContactsSecond) {
            this.ContactsSecond = ContactsSecond;
        }

        public String getContactsSecondPhone() {
            return ContactsSecondPhone;
        }

        public void setContactsSecondPhone(String ContactsSecondPhone) {
            this.ContactsSecondPhone = ContactsSecondPhone;
        }

        public int getCpsiteid() {
            return cpsiteid;
        }

        public void setCpsiteid(int cpsiteid) {
            this.cpsiteid = cpsiteid;
        }

        public String getCreaterName() {
            return CreaterName;
        }

        public void setCreaterName(String CreaterName) {
            this.CreaterName = CreaterName;
        }

        public String getCreaterPhone() {
            return CreaterPhone;
        }

        public void setCreaterPhone(String CreaterPhone) {
            this.CreaterPhone = CreaterPhone;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public String getEnvironment() {
            return Environment;
        }

        public void setEnvironment(String Environment) {
            this.Environment = Environment;
        }

        public String getExtraInfo() {
            return ExtraInfo;
        }

        public void setExtraInfo(String ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
        }

        public String getHomeMembers() {
            return HomeMembers;
        }

        public void setHomeMembers(String HomeMembers) {
            this.HomeMembers = HomeMembers;
        }

        public String getHomeaddr() {
            return Homeaddr;
        }

        public void setHomeaddr(String Homeaddr) {
            this.Homeaddr = Homeaddr;
        }

        public String getHomeimg() {
            return Homeimg;
        }

        public void setHomeimg(String Homeimg) {
            this.Homeimg = Homeimg;
        }

        public String getHomename() {
            return Homename;
        }

        public void setHomename(String Homename) {
            this.Homename = Homename;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getIsElectricBox() {
            return IsElectricBox;
        }

        public void setIsElectricBox(int IsElectricBox) {
            this.IsElectricBox = IsElectricBox;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
        }

        public String getOwnerName() {
            return OwnerName;
        }

        public void setOwnerName(String OwnerName) {
            this.OwnerName = OwnerName;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getSecurityEvaluation() {
            return SecurityEvaluation;
        }

        public void setSecurityEvaluation(String SecurityEvaluation) {
            this.SecurityEvaluation = SecurityEvaluation;
        }

        public String getTown() {
            return Town;
        }

        public void setTown(String Town) {
            this.Town = Town;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }


    /**
     * One warning log entry, in which several aggregate values are held as Strings next to numeric
     * fields; this class does not keep the two kinds consistent with each other.
     */
    public static class Logs {

        private String abilityIdentity;
        /**
         * A String count stored separately from the int warningCounts; setting one never updates
         * the other.
         */
        private String countnum;
        private String Createtime;
        private String datatoday;
        private String devname;
        private String devno;
        private String homeId;
        private int Id;
        private String idstr;
        /**
         * maxid and Minid are Strings paired with the long times maxunixTime and MinunixTime;
         * nothing checks that the minimum values are not above the maximum ones.
         */
        private String maxid;
        /**
         * A long, so values beyond int range fit; it is 0 until set, as is MinunixTime.
         */
        private long maxunixTime;
        private String Minid;
        private long MinunixTime;
        private int operationStatus;
        private int ptid;
        private String roomname;
        private int taskid;
        /**
         * A String held beside the int warningType; the two are set independently and are not
         * derived from each other.
         */
        private String WarnTp;
        private int warningCounts;
        private String warningDays;
        /**
         * One String, as are warningDays and warningTimes; any separators inside are not parsed
         * here, so the number of entries need not match warningCounts.
         */
        private String warningIds;
        private String warningTimes;
        private int warningType;
        private String warningValue;

        public String getAbilityIdentity() {
            return abilityIdentity;
        }

        public void setAbilityIdentity(String abilityIdentity) {
            this.abilityIdentity = abilityIdentity;
        }

        public String getCountnum() {
            return countnum;
        }

        public void setCountnum(String countnum) {
            this.countnum = countnum;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public String getDatatoday() {
            return datatoday;
        }

        public void setDatatoday(String datatoday) {
            this.datatoday = datatoday;
        }

        public String getDevname() {
            return devname;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public String getDevno() {
            return devno;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public String getHomeId() {
            return homeId;
        }

        public void setHomeId(String homeId) {
            this.homeId = homeId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getIdstr() {
            return idstr;
        }

        public void setIdstr(String idstr) {
            this.idstr = idstr;
        }

        public String getMaxid() {
            return maxid;
        }

        public void setMaxid(String maxid) {
            this.maxid = maxid;
        }

        public long getMaxunixTime() {
            return maxunixTime;
        }

        public void setMaxunixTime(long maxunixTime) {
            this.maxunixTime = maxunixTime;
        }

        public String getMinid() {
            return Minid;
        }

        public void setMinid(String minid) {
            this.Minid = minid;
        }

        public long getMinunixTime() {
            return MinunixTime;
        }

        /**
         * The parameter has the same name as the field and shadows it, so the this. qualifier is
         * what makes the value reach the field.
         */
        public void setMinunixTime(long MinunixTime) {
            this.MinunixTime = MinunixTime;
        }

        public int getOperationStatus() {
            return operationStatus;
        }

        public void setOperationStatus(int operationStatus) {
            this.operationStatus = operationStatus;
        }

        public int getPtid() {
            return ptid;
        }

        public void setPtid(int ptid) {
            this.ptid = ptid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public String getWarnTp() {
            return WarnTp;
        }

        /**
         * The parameter warnTp differs from the field WarnTp only in case, so the unqualified name
         * on the left still refers to the field.
         */
        public void setWarnTp(String warnTp) {
            WarnTp = warnTp;
        }

        public int getWarningCounts() {
            return warningCounts;
        }

        public void setWarningCounts(int warningCounts) {
            this.warningCounts = warningCounts;
        }

        public String getWarningDays() {
            return warningDays;
        }

        public void setWarningDays(String warningDays) {
            this.warningDays = warningDays;
        }

        public String getWarningIds() {
            return warningIds;
        }

        public void setWarningIds(String warningIds) {
            this.warningIds = warningIds;
        }

        public String getWarningTimes() {
            return warningTimes;
        }

        public void setWarningTimes(String warningTimes) {
            this.warningTimes = warningTimes;
        }

        public int getWarningType() {
            return warningType;
        }

        public void setWarningType(int warningType) {
            this.warningType = warningType;
        }

        public String getWarningValue() {
            return warningValue;
        }

        public void setWarningValue(String warningValue) {
            this.warningValue = warningValue;
        }
    }
}
