package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper using boxed types, so each missing field is null rather than 0. Unboxing a null
 * code, total or current into an int throws NullPointerException.
 */
public class TemplatesListBean {

    private Integer code;
    private String msg;
    private Long unixtsms;
    private Integer total;
    private Integer current;
    private List<DataDTO> data;
    private String errorcode;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getCurrent() {
        return current;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public static class DataDTO {

        /**
         * The accessor names drop the field's "is" prefix, giving isSelected() and setSelected()
         * rather than isIsSelected().
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @SerializedName("isSelected")
        private boolean isSelected = false;

        /**
         * The JSON keys are capitalized and differ from the Java names. Java fields can be renamed
         * freely, but the annotation values must stay or Gson stops filling them.
         */
        @SerializedName("Id")
        private Integer id;
        @SerializedName("HomeId")
        private Integer homeId;
        @SerializedName("AreaId")
        private Integer areaId;
        @SerializedName("TmpName")
        private String tmpName;
        @SerializedName("DevNames")
        private List<DevNamesDTO> devNames;

        public Integer getId() {
            return id;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public Integer getAreaId() {
            return areaId;
        }

        public String getTmpName() {
            return tmpName;
        }

        public List<DevNamesDTO> getDevNames() {
            return devNames;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
        }

        public void setAreaId(Integer areaId) {
            this.areaId = areaId;
        }

        public void setTmpName(String tmpName) {
            this.tmpName = tmpName;
        }

        public void setDevNames(List<DevNamesDTO> devNames) {
            this.devNames = devNames;
        }

        /**
         * Each entry pairs a name with a busId. busId is boxed and may be null.
         */
        public static class DevNamesDTO {

            @SerializedName("Tags")
            private String tags;
            @SerializedName("BusId")
            private Integer busId;
            @SerializedName("Name")
            private String name;

            public String getTags() {
                return tags;
            }

            public Integer getBusId() {
                return busId;
            }

            public String getName() {
                return name;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setBusId(Integer busId) {
                this.busId = busId;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
