/*
 * Holds a record with an Id, a TmpName string, home and area ids, and a list of DevNamesDTO
 * entries, each giving a bus id, name and tags. Gson @SerializedName ties each field to a
 * PascalCase JSON key.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMoudleBean {
    /**
     * Gson uses this name for both reading and writing, so the JSON key must be exactly AreaId,
     * and a key spelled areaId is ignored. The boxed Integer stays null when the key is absent,
     * and Gson leaves null fields out when serializing by default.
     */
    @SerializedName("AreaId")
    private Integer areaId;
    @SerializedName("DevNames")
    private List<DevNamesDTO> devNames;
    @SerializedName("HomeId")
    private Integer homeId;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("TmpName")
    private String tmpName;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public List<DevNamesDTO> getDevNames() {
        return devNames;
    }

    public void setDevNames(List<DevNamesDTO> devNames) {
        this.devNames = devNames;
    }

    public Integer getHomeId() {
        return homeId;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTmpName() {
        return tmpName;
    }

    public void setTmpName(String tmpName) {
        this.tmpName = tmpName;
    }

    /**
     * Nested entries follow the same rule: the keys BusId, Name and Tags map to the camelCase
     * fields, and a missing BusId stays null.
     */
    public static class DevNamesDTO {
        @SerializedName("BusId")
        private Integer busId;
        @SerializedName("Name")
        private String name;
        @SerializedName("Tags")
        private String tags;

        public Integer getBusId() {
            return busId;
        }

        public void setBusId(Integer busId) {
            this.busId = busId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
