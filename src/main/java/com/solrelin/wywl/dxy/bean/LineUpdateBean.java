/*
 * Holds a box record (boxdevno, boxname, boxtype, boxparentBox, boxparentCircuit and homeId) with
 * a three-level tree below it. The tree is a list of CircuitsDTO, each with a list of Childs, each
 * with a list of ZhiLu. All three levels carry devNo, id, issimulation, name, number, type and
 * fId, with fId tied to the JSON key FId by Gson's SerializedName; only the leaf ZhiLu has no
 * child list. Numeric fields are boxed Integers, so a value never set is null rather than 0.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineUpdateBean {

    private String boxdevno;
    private String boxname;
    /**
     * Boxed Integer: a null value throws NullPointerException when unboxed. Comparing two Integer
     * values with == compares references, which can fail for equal numbers outside the cached
     * range of -128 to 127.
     */
    private Integer boxparentBox;
    private Integer boxparentCircuit;
    private Integer boxtype;
    private Integer homeId;
    /**
     * Top of the tree; null until set, so code walking it should check before iterating.
     */
    private List<CircuitsDTO> circuits;

    public String getBoxdevno() {
        return boxdevno;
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

    public Integer getHomeId() {
        return homeId;
    }

    public List<CircuitsDTO> getCircuits() {
        return circuits;
    }

    public void setBoxdevno(String boxdevno) {
        this.boxdevno = boxdevno;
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

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public void setCircuits(List<CircuitsDTO> circuits) {
        this.circuits = circuits;
    }

    /**
     * First level of the tree; static nested, so each level can be created without an instance of
     * the enclosing class.
     */
    public static class CircuitsDTO {

        private String devNo;
        private Integer id;
        /**
         * A boxed Integer, not a boolean, so any integer or null may be stored.
         */
        private Integer issimulation;
        private String name;
        private Integer number;
        private Integer type;
        /**
         * Gson reads and writes this field under the key FId; the accessors getfId and setfId keep
         * the lowercase f of the field name.
         */
        @SerializedName("FId")
        private Integer fId;
        /**
         * Second level; null until set, which callers must tell apart from an empty list.
         */
        private List<Childs> childs;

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

        public List<Childs> getChilds() {
            return childs;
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

        public Integer getfId() {
            return fId;
        }

        public void setfId(Integer fId) {
            this.fId = fId;
        }

        public void setChilds(List<Childs> childs) {
            this.childs = childs;
        }

        /**
         * Second level, holding the same seven scalar fields as CircuitsDTO, with zhiLus as its
         * child list.
         */
        public static class Childs {

            private String devNo;
            private Integer id;
            private Integer issimulation;
            private String name;
            private Integer number;
            private Integer type;
            /**
             * Third level; with no SerializedName, Gson matches it to the key zhiLus under default
             * naming, and it stays null when that key is missing.
             */
            private List<ZhiLu> zhiLus;
            /**
             * Mapped to FId as at the first level, so all three levels share the same key for this
             * field.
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

            public List<ZhiLu> getZhiLus() {
                return zhiLus;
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

            public void setZhiLus(List<ZhiLu> zhiLus) {
                this.zhiLus = zhiLus;
            }

            public Integer getfId() {
                return fId;
            }

            public void setfId(Integer fId) {
                this.fId = fId;
            }

            /**
             * Leaf of the tree: it has the same scalar fields as the two levels above but no child
             * list, so recursion over the tree ends here.
             */
            public static class ZhiLu {

                private String devNo;
                private Integer id;
                private Integer issimulation;
                private String name;
                private Integer number;
                private Integer type;
                /**
                 * Same FId mapping as the levels above; a missing key leaves this boxed field
                 * null.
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

                public Integer getfId() {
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

                public void setfId(Integer fId) {
                    this.fId = fId;
                }
            }
        }
    }
}
