package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every numeric field is boxed, so unset values are null. By default Gson leaves null fields out
 * of the JSON it writes, so an unset field is omitted rather than sent as null.
 */
public class UpdateEIBOXCircuitBean {

    private String boxdevno;
    private Integer boxid;
    private String boxname;
    private Integer boxparentBox;
    private Integer boxparentCircuit;
    private Integer boxtype;
    private CircuitDTO circuit;
    private Integer homeId;

    public String getBoxdevno() {
        return boxdevno;
    }

    public Integer getBoxid() {
        return boxid;
    }

    public String getBoxname() {
        return boxname;
    }

    public Integer getBoxparentBox() {
        return boxparentBox;
    }

    public Integer getBoxparentCircuit() {
        return boxparentCircuit;
    }

    public Integer getBoxtype() {
        return boxtype;
    }

    public CircuitDTO getCircuit() {
        return circuit;
    }

    public Integer getHomeId() {
        return homeId;
    }

    public void setBoxdevno(String boxdevno) {
        this.boxdevno = boxdevno;
    }

    public void setBoxid(Integer boxid) {
        this.boxid = boxid;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public void setBoxparentBox(Integer boxparentBox) {
        this.boxparentBox = boxparentBox;
    }

    public void setBoxparentCircuit(Integer boxparentCircuit) {
        this.boxparentCircuit = boxparentCircuit;
    }

    public void setBoxtype(Integer boxtype) {
        this.boxtype = boxtype;
    }

    public void setCircuit(CircuitDTO circuit) {
        this.circuit = circuit;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public static class CircuitDTO {

        private String devNo;
        private Integer id;
        private Integer issimulation;
        private String name;
        private Integer number;
        private Integer type;
        /**
         * The wildcard element type gives Gson no class to build, so it fills the list with
         * generic values: JSON objects become maps and numbers become Double.
         */
        private List<?> childs;
        /**
         * Only this field has a custom key, "FId", and the rest map under their Java names.
         * Renaming any other field changes its JSON key.
         */
        @SerializedName("FId")
        private Integer fId;

        public String getDevNo() {
            return devNo;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIssimulation() {
            return issimulation;
        }

        public String getName() {
            return name;
        }

        public Integer getNumber() {
            return number;
        }

        public Integer getType() {
            return type;
        }

        public List<?> getChilds() {
            return childs;
        }

        /**
         * The accessor pair for the field fId is getFId and setFId.
         */
        public Integer getFId() {
            return fId;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIssimulation(Integer issimulation) {
            this.issimulation = issimulation;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setChilds(List<?> childs) {
            this.childs = childs;
        }

        public void setFId(Integer fId) {
            this.fId = fId;
        }
    }
}
