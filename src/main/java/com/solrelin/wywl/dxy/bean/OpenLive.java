/*
 * Holds a response with code, msg and total, plus one nested DataBean describing a single device:
 * its name, number, tag, type, category, gateway fields, home, room, owner and product ids, and
 * Object-typed brand and model. Both classes only store and return values through getters and
 * setters, with no validation. A new instance has null references and 0 for every int until its
 * setters are called.
 */
package com.solrelin.wywl.dxy.bean;

public class OpenLive {

    private int code;
    /**
     * data is one object rather than a list, so total is not derived from it. It is null until
     * setData.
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

    /**
     * Most fields here have capitalized names such as DevName and HomeId, but the accessors follow
     * the getX and setX pattern. Bean introspection therefore reports devName and homeId, while
     * reflection on the fields themselves sees the capitalized names.
     */
    public static class DataBean {

        /**
         * Brand and Model are typed Object, so they accept any value and a reader must check the
         * type before casting.
         */
        private Object Brand;
        private String Category;
        private String Createtime;
        private String DevName;
        private String DevNo;
        /**
         * devParams is the only lowercase field. Its setter has to write this.devParams because
         * the parameter has the same name and would otherwise shadow the field.
         */
        private String devParams;
        private String DevTag;
        /**
         * DevType, HomeId, Id, OwnerId, ProductId and RoomId are ints that read 0 until their
         * setters run.
         */
        private int DevType;
        private String GatewayCategory;
        private String GatewayNo;
        private int HomeId;
        private String Icon;
        private int Id;
        private Object Model;
        private int OwnerId;
        private int ProductId;
        private int RoomId;

        public Object getBrand() {
            return Brand;
        }

        public String getCategory() {
            return Category;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public String getDevName() {
            return DevName;
        }

        public String getDevNo() {
            return DevNo;
        }

        public String getDevParams() {
            return devParams;
        }

        public String getDevTag() {
            return DevTag;
        }

        public int getDevType() {
            return DevType;
        }

        public String getGatewayCategory() {
            return GatewayCategory;
        }

        public String getGatewayNo() {
            return GatewayNo;
        }

        public int getHomeId() {
            return HomeId;
        }

        public String getIcon() {
            return Icon;
        }

        public int getId() {
            return Id;
        }

        public Object getModel() {
            return Model;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public int getProductId() {
            return ProductId;
        }

        public int getRoomId() {
            return RoomId;
        }

        /**
         * Each setter assigns without this because its lowercase parameter, such as brand, differs
         * from the capitalized field Brand, so nothing is shadowed.
         */
        public void setBrand(Object brand) {
            Brand = brand;
        }

        public void setCategory(String category) {
            Category = category;
        }

        public void setCreatetime(String createtime) {
            Createtime = createtime;
        }

        public void setDevName(String devName) {
            DevName = devName;
        }

        public void setDevNo(String devNo) {
            DevNo = devNo;
        }

        public void setDevParams(String devParams) {
            this.devParams = devParams;
        }

        public void setDevTag(String devTag) {
            DevTag = devTag;
        }

        public void setDevType(int devType) {
            DevType = devType;
        }

        public void setGatewayCategory(String gatewayCategory) {
            GatewayCategory = gatewayCategory;
        }

        public void setGatewayNo(String gatewayNo) {
            GatewayNo = gatewayNo;
        }

        public void setHomeId(int homeId) {
            HomeId = homeId;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setModel(Object model) {
            Model = model;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        public void setProductId(int productId) {
            ProductId = productId;
        }

        public void setRoomId(int roomId) {
            RoomId = roomId;
        }
    }
}
