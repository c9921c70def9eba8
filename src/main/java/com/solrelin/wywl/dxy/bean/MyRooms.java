/*
 * Holds a response made of a status code, a message, a total and a list of rooms, where each room
 * carries its own list of devices. The three classes implement Serializable, so a MyRooms with its
 * nested rooms and devices can go through Java serialization in one piece, as long as the lists
 * and the Object-typed device fields hold serializable values. No method does more than store or
 * return a field. Callers fill the object through setters and read it back through getters, in any
 * order.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.util.List;

public class MyRooms implements Serializable{

        /**
         * code is a primitive int, so it reads 0 until setCode is called. An unset code and a real
         * 0 therefore look the same.
         */
        private int code;
        private String msg;
        /**
         * total is stored apart from data and nothing ties the two together. getTotal() can return
         * 5 while data holds 2 rooms or is null.
         */
        private int total;
        /**
         * data stays null until setData is called, so code that iterates getData() must check for
         * null first.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing rooms through the result
         * changes this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One room with its own device list. It is a static nested class, so it can be created
         * without a MyRooms instance. It implements Serializable so that it serializes along with
         * its parent.
         */
        public static class DataBean implements Serializable {

            private int category;
            /**
             * createtime is kept as raw text; nothing here parses it or checks its format.
             */
            private String createtime;
            private int homeId;
            private int id;
            /**
             * The field is named isSelect, but its accessors are isSelect() and setSelect().
             * JavaBeans introspection therefore reports the boolean property as select, not
             * isSelect. It is false until set.
             */
            private boolean isSelect;
            private String roomImg;
            private String roomName;
            private String selectedThumb;
            private String thumb;
            /**
             * devices is null until setDevices is called, and getDevices returns that same list
             * reference.
             */
            private List<DevicesBean> devices;

            public int getCategory() {
                return category;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getHomeId() {
                return homeId;
            }

            public int getId() {
                return id;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public String getRoomImg() {
                return roomImg;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getSelectedThumb() {
                return selectedThumb;
            }

            public String getThumb() {
                return thumb;
            }

            public List<DevicesBean> getDevices() {
                return devices;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setHomeId(int homeId) {
                this.homeId = homeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The parameter is named select and the field isSelect, so the plain assignment writes
             * the field with no shadowing and no need for a this prefix.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setRoomImg(String roomImg) {
                this.roomImg = roomImg;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setSelectedThumb(String selectedThumb) {
                this.selectedThumb = selectedThumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setDevices(List<DevicesBean> devices) {
                this.devices = devices;
            }

            /**
             * One device inside a room. Nothing in these classes checks that a device's roomId
             * equals the id of the room whose list holds it, or that the two homeId values match.
             */
            public static class DevicesBean implements Serializable {

                /**
                 * brand, brandCN, categoryName, devParams and roomName are typed Object, so any
                 * value can be stored in them. A reader must test the type with instanceof before
                 * casting, and serialization needs each stored value to be serializable itself.
                 */
                private Object brand;
                private Object brandCN;
                /**
                 * category is a String here, while the room's category is an int; neither class
                 * converts or compares the two.
                 */
                private String category;
                private Object categoryName;
                private String devName;
                private String devNo;
                private Object devParams;
                private String devTag;
                /**
                 * devType, homeId, id, ownerId, productId and roomId are primitives, so each reads
                 * 0 until its setter runs.
                 */
                private int devType;
                private String gatewayCategory;
                private String gatewayNo;
                private int homeId;
                private String icon;
                private int id;
                private int ownerId;
                private int productId;
                private int roomId;
                private Object roomName;

                public Object getBrand() {
                    return brand;
                }

                public Object getBrandCN() {
                    return brandCN;
                }

                public String getCategory() {
                    return category;
                }

                public Object getCategoryName() {
                    return categoryName;
                }

                public String getDevName() {
                    return devName;
                }

                public String getDevNo() {
                    return devNo;
                }

                public Object getDevParams() {
                    return devParams;
                }

                public String getDevTag() {
                    return devTag;
                }

                public int getDevType() {
                    return devType;
                }

                public String getGatewayCategory() {
                    return gatewayCategory;
                }

                public String getGatewayNo() {
                    return gatewayNo;
                }

                public int getHomeId() {
                    return homeId;
                }

                public String getIcon() {
                    return icon;
                }

                public int getId() {
                    return id;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public int getProductId() {
                    return productId;
                }

                public int getRoomId() {
                    return roomId;
                }

                public Object getRoomName() {
                    return roomName;
                }

                public void setBrand(Object brand) {
                    this.brand = brand;
                }

                public void setBrandCN(Object brandCN) {
                    this.brandCN = brandCN;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public void setCategoryName(Object categoryName) {
                    this.categoryName = categoryName;
                }

                public void setDevName(String devName) {
                    this.devName = devName;
                }

                public void setDevNo(String devNo) {
                    this.devNo = devNo;
                }

                public void setDevParams(Object devParams) {
                    this.devParams = devParams;
                }

                public void setDevTag(String devTag) {
                    this.devTag = devTag;
                }

                public void setDevType(int devType) {
                    this.devType = devType;
                }

                public void setGatewayCategory(String gatewayCategory) {
                    this.gatewayCategory = gatewayCategory;
                }

                public void setGatewayNo(String gatewayNo) {
                    this.gatewayNo = gatewayNo;
                }

                public void setHomeId(int homeId) {
                    this.homeId = homeId;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setRoomId(int roomId) {
                    this.roomId = roomId;
                }

                public void setRoomName(Object roomName) {
                    this.roomName = roomName;
                }
            }
        }
}
