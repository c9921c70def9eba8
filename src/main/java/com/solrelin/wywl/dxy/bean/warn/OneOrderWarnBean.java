/*
 * Holds the response for one warning order: status fields (msg, code, errorcode), paging counters
 * (current and total) and a unixtsms stamp, all wrapped around a single DataDto. DataDto brings
 * four parts of the order together: the order record itself, the warning log entries, the
 * suggestion entries in WarnSUG and the handling records in HandleLogs. The order record reuses
 * WarnsListNetBean.DataDto, so a list row and the single-order view share one shape. Every class
 * here only stores values and has no logic, so object fields stay null and numbers stay 0 until a
 * mapper or caller sets them.
 */
package com.solrelin.wywl.dxy.bean.warn;

import java.util.List;

public class OneOrderWarnBean {

    private String msg;
    /**
     * code is an int and errorcode is a String; each is set on its own and nothing here ties one
     * to the other.
     */
    private int code;
    private String errorcode;
    private DataDto data;
    private int current;
    private int total;
    /**
     * unixtsms is a long, so values above the int limit of 2147483647 fit without overflow.
     */
    private long unixtsms;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * Returns the stored DataDto itself, or null if it was never set, so callers should check it
     * before reading any of its lists.
     */
    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    /**
     * Each list getter returns the stored list itself rather than a copy, so adding or removing
     * entries through it changes this bean, and any of the four parts is null until set.
     */
    public static class DataDto {
        /**
         * The order record uses the list row type, so anything written for list rows applies here
         * too, including the newest-first compareTo, which reads CreatetimeStr.
         */
        private WarnsListNetBean.DataDto OrderInfo;
        private List<WarnsNetBean.Logs> logs;//预警日志
        private List<WarnSUG> warnSUG;
        private List<HandleLogs> handleLogs;//处理日志

        public WarnsListNetBean.DataDto getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(WarnsListNetBean.DataDto OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        public List<WarnSUG> getWarnSUG() {
            return warnSUG;
        }

        public void setWarnSUG(List<WarnSUG> warnSUG) {
            this.warnSUG = warnSUG;
        }

        public List<HandleLogs> getHandleLogs() {
            return handleLogs;
        }

        public void setHandleLogs(List<HandleLogs> handleLogs) {
            this.handleLogs = handleLogs;
        }

        public List<WarnsNetBean.Logs> getLogs() {
            return logs;
        }

        public void setLogs(List<WarnsNetBean.Logs> logs) {
            this.logs = logs;
        }
    }

    /**
     * One handling record for the order: who received it (name, id, type, phone), its state and
     * handling type, its time points, its result and analysis text, up to three image references,
     * and home and parent ticket ids. The time points stay raw Strings; this class parses none of
     * them and defines no ordering.
     */
    public static class HandleLogs {

        private int Id;
        private int ownerId;
        private String recieverName;
        private int recieverId;
        private int recieverType;
        private int handletype;
        private String recieverPhone;
        private String ticketCode;// 工单号
        /**
         * wstate and handletype are plain ints with no range check, so a value of 0 cannot be told
         * apart from one that was never set.
         */
        private int wstate;//状态
        private String startTime;
        private String endTime;
        private String SignInTime;
        private String presults;
        private String RiskReminder;
        private String diagnosis;//诊断
        private String causeAnalysis;//原因
        /**
         * The three image slots are separate fields rather than a list; an unused slot stays null,
         * and a fourth image has nowhere to go without a new field.
         */
        private String img1;
        private String img2;
        private String img3;
        private int homeId;
        private int pticketId;
        private String Createtime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public String getRecieverName() {
            return recieverName;
        }

        public void setRecieverName(String recieverName) {
            this.recieverName = recieverName;
        }

        public int getRecieverId() {
            return recieverId;
        }

        public void setRecieverId(int recieverId) {
            this.recieverId = recieverId;
        }

        public int getRecieverType() {
            return recieverType;
        }

        public void setRecieverType(int recieverType) {
            this.recieverType = recieverType;
        }

        public int getHandletype() {
            return handletype;
        }

        public void setHandletype(int handletype) {
            this.handletype = handletype;
        }

        public String getRecieverPhone() {
            return recieverPhone;
        }

        public void setRecieverPhone(String recieverPhone) {
            this.recieverPhone = recieverPhone;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }

        public int getWstate() {
            return wstate;
        }

        public void setWstate(int wstate) {
            this.wstate = wstate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSignInTime() {
            return SignInTime;
        }

        public void setSignInTime(String SignInTime) {
            this.SignInTime = SignInTime;
        }

        public String getPresults() {
            return presults;
        }

        /**
         * From here on the setter parameters are capitalised (Presults, Diagnosis, Img1…), but
         * each one assigns the lower-case field that the matching getter returns.
         */
        public void setPresults(String Presults) {
            this.presults = Presults;
        }

        public String getRiskReminder() {
            return RiskReminder;
        }

        public void setRiskReminder(String RiskReminder) {
            this.RiskReminder = RiskReminder;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String Diagnosis) {
            this.diagnosis = Diagnosis;
        }

        public String getCauseAnalysis() {
            return causeAnalysis;
        }

        public void setCauseAnalysis(String CauseAnalysis) {
            this.causeAnalysis = CauseAnalysis;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String Img1) {
            this.img1 = Img1;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String Img2) {
            this.img2 = Img2;
        }

        public String getImg3() {
            return img3;
        }

        public void setImg3(String Img3) {
            this.img3 = Img3;
        }

        public int getHomeId() {
            return homeId;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public int getPticketId() {
            return pticketId;
        }

        public void setPticketId(int pticketId) {
            this.pticketId = pticketId;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }
    }

    /**
     * One suggestion entry: the warning parameter, a risk label, a reason, a numeric level and a
     * suggested action. Only wlevel is a number; the sample's level 1000 is kept as an int, while
     * the risk label and suggestion stay free text that this class does not interpret.
     */
    public static class WarnSUG {
        /**
         * warningName : 输出功率 过地区上限
         * Risk : 异常（轻度）
         * reason : 设备输出功率与用电不符
         * wlevel : 1000
         * suggest : 核实
         */

        private String warningName;//预警参数
        private String Risk;//风险等级
        private String reason;//风险原因
        private int wlevel;//预警等级
        private String suggest;//处理建议

        public String getWarningName() {
            return warningName;
        }

        public void setWarningName(String warningName) {
            this.warningName = warningName;
        }

        public String getRisk() {
            return Risk;
        }

        public void setRisk(String Risk) {
            this.Risk = Risk;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getWlevel() {
            return wlevel;
        }

        public void setWlevel(int wlevel) {
            this.wlevel = wlevel;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }
    }
}
