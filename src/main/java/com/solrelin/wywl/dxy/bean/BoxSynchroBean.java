/*
 * Holds one box record as Gson-mapped fields with plain getters and setters, plus a nested
 * CircuitDTO reached through getCircuit. Every numeric field is a boxed Integer, so a key missing
 * from the JSON leaves it null rather than zero, and a caller that unboxes one must check for null
 * first. Neither class validates, copies or derives anything; each setter stores the reference it
 * is given.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxSynchroBean {
    private String boxdevno;
    private Integer boxid;
    private String boxname;
    private Integer boxparentBox;
    private Integer boxparentCircuit;
    private Integer boxtype;
    /**
     * Null when the JSON has no circuit object; the nested circuit fields can only be reached
     * through this reference, so check it before descending.
     */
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
        /**
         * Declared with a wildcard, so Gson has no element type to target and fills the list with
         * its generic JSON values; callers must inspect or cast each element before use.
         */
        private List<?> childs;
        private String devNo;
        @SerializedName("FId")
        private Integer fId;
        private Integer id;
        private Integer issimulation;
        private String name;
        private Integer number;
        private Integer type;

        public List<?> getChilds() {
            return childs;
        }

        public String getDevNo() {
            return devNo;
        }

        public Integer getFId() {
            return fId;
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

        /**
         * Returns the same field as getFId, just as setfId and setFId both write that one field,
         * so mixing the two spellings always reads and writes the same value.
         */
        public Integer getfId() {
            return fId;
        }

        public void setChilds(List<?> childs) {
            this.childs = childs;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setFId(Integer fId) {
            this.fId = fId;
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

        public void setfId(Integer fId) {
            this.fId = fId;
        }
    }
}
