/*
 * Holds one room's ints category, homeId and id and its Strings createtime, roomImg and roomName,
 * behind plain getters and setters. A nested DevicesBean carries only an int id, and no field of
 * the outer class refers to it.
 */
package com.solrelin.wywl.dxy.bean;

public class EditorRoomBean {

    private int category;
    /**
     * Kept as a String; nothing in this class parses it as a time.
     */
    private String createtime;
    private int homeId;
    private int id;
    private String roomImg;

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

    public String getRoomImg() {
        return roomImg;
    }

    public String getRoomName() {
        return roomName;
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

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Declared after its accessors but an ordinary field like the others.
     */
    private String roomName;

    public static class DevicesBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
