/*
 * Carries a code, a message and a list of DataBean entries, each a project record with ids, names,
 * address parts, owner and contact details, an electric-box flag and several text fields.
 * ProjectHome's DataBean extends this entry, so any field added here also appears there. Every
 * accessor passes its value through unchanged; nothing validates, trims or derives a field.
 */
package com.solrelin.wywl.dxy.bean.projects;

import java.util.List;

public class ProjectHomes {
    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns this same list, so changes made through it show in
     * this object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id and homeId are two separate ints; nothing here keeps them equal, and either reads 0
         * when never set.
         */
        private int id;
        private int homeId;
        private String homename;
        private String homeaddr;
        /**
         * province, city, area and homeaddr are held as separate strings; nothing here joins them
         * into one address.
         */
        private String province;
        private String city;
        private String area;
        /**
         * A single string; nothing here parses it or checks its format.
         */
        private String location;
        /**
         * Distinct from the areaid field that ProjectHome.DataBean adds; the two names differ only
         * in case, and each getter reads its own field.
         */
        private int areaId;
        /**
         * ownerId and ownerName are stored apart, so setting one does not update the other.
         */
        private int ownerId;
        private String ownerName;
        /**
         * Only a first contact and that contact's phone are held; both stay null when never set.
         */
        private String contactsFirst;
        private String contactsFirstPhone;
        /**
         * An int rather than a boolean, so callers compare it with a number; it reads 0 when never
         * set.
         */
        private int isElectricBox;
        private String environment;
        private String construction;
        /**
         * beforeImgs and completedImgs are each one string, not a list; nothing here splits or
         * checks them.
         */
        private String beforeImgs;
        private String completedImgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHomeId() {
            return homeId;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public String getHomename() {
            return homename;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public String getHomeaddr() {
            return homeaddr;
        }

        public void setHomeaddr(String homeaddr) {
            this.homeaddr = homeaddr;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getContactsFirst() {
            return contactsFirst;
        }

        public void setContactsFirst(String contactsFirst) {
            this.contactsFirst = contactsFirst;
        }

        public String getContactsFirstPhone() {
            return contactsFirstPhone;
        }

        public void setContactsFirstPhone(String contactsFirstPhone) {
            this.contactsFirstPhone = contactsFirstPhone;
        }

        public int getIsElectricBox() {
            return isElectricBox;
        }

        public void setIsElectricBox(int isElectricBox) {
            this.isElectricBox = isElectricBox;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public String getConstruction() {
            return construction;
        }

        public void setConstruction(String construction) {
            this.construction = construction;
        }

        public String getBeforeImgs() {
            return beforeImgs;
        }

        public void setBeforeImgs(String beforeImgs) {
            this.beforeImgs = beforeImgs;
        }

        public String getCompletedImgs() {
            return completedImgs;
        }

        public void setCompletedImgs(String completedImgs) {
            this.completedImgs = completedImgs;
        }
    }
}
