/*
 * Models a tree of circuits grouped per box: the envelope's data list holds one DataBean per box,
 * each DataBean holds CircuitsTreeBean nodes, each of those holds ChildrenBeanX nodes, and each of
 * those holds ChildrenBean nodes. Typing stops at that third level, where children is a plain
 * Object, so anything deeper has no typed class here. Every level is a plain mutable holder with
 * no logic, and each level has its own device-state class with the same two fields. Nothing links
 * a child back to its parent object except the numeric and name fields it carries.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.HashMap;
import java.util.List;

/**
 * 单个配电箱配置列表
 */
public class BoxTreeBean {

    /**
     * The envelope fields code, current, errorcode, msg, total and unixtsms repeat those of
     * AreaBoxBean and BoxListBean field for field, but the three share no supertype.
     */
    private int code;
    private int current;
    private String errorcode;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * Each element describes one box; null until setData is called, and getData hands back this
     * same list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Per-box entry; static nested so it can be created without an outer BoxTreeBean.
     */
    public static class DataBean {

        /**
         * Stored as given; nothing here derives it from the size of CircuitsTree, so the two may
         * disagree. Its getter is getCCount, matching the capitalised field name.
         */
        private int CCount;
        /**
         * boxId and boxName are lower camel case while CCount and CircuitsTree start with
         * capitals, so any mapping by field name must match each spelling exactly.
         */
        private int boxId;
        private String boxName;
        private String boxdevno;
        /**
         * The field starts with a capital and setCircuitsTree's parameter has the same name, so
         * the setter relies on this. to tell them apart.
         */
        private List<CircuitsTreeBean> CircuitsTree;

        public int getBoxId() {
            return boxId;
        }

        public String getBoxName() {
            return boxName;
        }

        public String getBoxdevno() {
            return boxdevno;
        }

        public int getCCount() {
            return CCount;
        }

        public List<CircuitsTreeBean> getCircuitsTree() {
            return CircuitsTree;
        }

        public void setBoxId(int boxId) {
            this.boxId = boxId;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
        }

        public void setBoxdevno(String boxdevno) {
            this.boxdevno = boxdevno;
        }

        public void setCCount(int CCount) {
            this.CCount = CCount;
        }

        public void setCircuitsTree(List<CircuitsTreeBean> CircuitsTree) {
            this.CircuitsTree = CircuitsTree;
        }

        /**
         * Top-level node in a box's circuit tree. Its children are ChildrenBeanX, a different
         * class, so a node cannot be placed into another level's list without copying its fields
         * across.
         */
        public static class CircuitsTreeBean {

            /**
             * A node's own boxId is separate from the enclosing DataBean's boxId; nothing here
             * checks that they match, so a node moved between boxes keeps its old value until
             * reset.
             */
            private int boxId;
            /**
             * Kept as text at every level with no parsing here, so sorting or comparing times
             * requires parsing by the reader, since string order need not be time order.
             */
            private String createTime;
            private String devName;
            private String devNo;
            /**
             * Typed as DevStateBean; the deeper levels use DevStateBeanX and DevStateBeanXX, which
             * have the same fields but are unrelated types, so a state object cannot be passed
             * between levels.
             */
            private DevStateBean devState;
            /**
             * Reads false until set; each level stores its own flag, so a parent's value does not
             * reach its children.
             */
            private boolean enableStatistics;
            private int homeId;
            private String icon;
            private int id;
            private String name;
            private int number;
            private int ownerId;
            /**
             * The parent is known only by this int and parentCircuitName; no reference to the
             * parent node is held, and nothing checks that a ChildrenBeanX's parentCircuit equals
             * the id of the CircuitsTreeBean whose list holds it.
             */
            private int parentCircuit;
            private String parentCircuitName;
            private int type;
            /**
             * Null until set; getChildren returns the held list, so edits to it change this tree
             * in place.
             */
            private List<ChildrenBeanX> children;
            private int roomId;
            /**
             * Present only at this level; ChildrenBeanX and ChildrenBean have no such field. It
             * reads false until set.
             */
            private boolean issimulation;
            /**
             * Typed HashMap<String, Object> only at this level; the lower levels declare
             * ParentCircuitData as Object, so values there need a cast or instanceof check before
             * use as a map. getParentCircuitData returns the map itself, so changes through it
             * alter this node.
             */
            private HashMap<String, Object> ParentCircuitData;

            public int getBoxId() {
                return boxId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDevName() {
                return devName;
            }

            public String getDevNo() {
                return devNo;
            }

            public DevStateBean getDevState() {
                return devState;
            }

            public boolean isEnableStatistics() {
                return enableStatistics;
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

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public int getParentCircuit() {
                return parentCircuit;
            }

            public String getParentCircuitName() {
                return parentCircuitName;
            }

            public int getType() {
                return type;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            /**
             * Unlike the other boolean accessors in this file, which use the is prefix, this one
             * is named with get.
             */
            public boolean getIssimulation() {
                return issimulation;
            }

            public void setIssimulation(boolean issimulation) {
                this.issimulation = issimulation;
            }


            public void setBoxId(int boxId) {
                this.boxId = boxId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            public void setDevState(DevStateBean devState) {
                this.devState = devState;
            }

            public void setEnableStatistics(boolean enableStatistics) {
                this.enableStatistics = enableStatistics;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public void setParentCircuit(int parentCircuit) {
                this.parentCircuit = parentCircuit;
            }

            public void setParentCircuitName(String parentCircuitName) {
                this.parentCircuitName = parentCircuitName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            public HashMap<String, Object> getParentCircuitData() {
                return ParentCircuitData;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, and since
             * Java names are case-sensitive the assignment reaches the field without this.
             */
            public void setParentCircuitData(HashMap<String, Object> parentCircuitData) {
                ParentCircuitData = parentCircuitData;
            }

            /**
             * Device state for a top-level node: connected is an int, not a boolean, and state is
             * free text; neither is checked or limited here, and connected reads 0 until set.
             */
            public static class DevStateBean {

                private int connected;
                private String state;

                public int getConnected() {
                    return connected;
                }

                public String getState() {
                    return state;
                }

                public void setConnected(int connected) {
                    this.connected = connected;
                }

                public void setState(String state) {
                    this.state = state;
                }
            }

            /**
             * Second-level node. Compared with CircuitsTreeBean it adds busid, keeps roomId, drops
             * issimulation, and types ParentCircuitData as Object.
             */
            public static class ChildrenBeanX {

                private int boxId;
                /**
                 * Exists only at this level; CircuitsTreeBean and ChildrenBean have no busid.
                 */
                private int busid;
                private String createTime;
                private String devName;
                private String devNo;
                private DevStateBeanX devState;
                private boolean enableStatistics;
                private int homeId;
                private String icon;
                private int id;
                private String name;
                private int number;
                private int ownerId;
                private int parentCircuit;
                private String parentCircuitName;
                private int type;
                /**
                 * ChildrenBean below has no roomId field, so a third-level node carries no room of
                 * its own.
                 */
                private int roomId;
                /**
                 * Declared Object, so whatever is stored comes back as Object and must be cast by
                 * the reader.
                 */
                private Object ParentCircuitData;

                /**
                 * Third-level nodes; this is the deepest typed list in the tree.
                 */
                private List<ChildrenBean> children;

                public int getBoxId() {
                    return boxId;
                }

                public int getBusid() {
                    return busid;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getDevName() {
                    return devName;
                }

                public String getDevNo() {
                    return devNo;
                }

                public DevStateBeanX getDevState() {
                    return devState;
                }

                public boolean isEnableStatistics() {
                    return enableStatistics;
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

                public String getName() {
                    return name;
                }

                public int getNumber() {
                    return number;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public int getParentCircuit() {
                    return parentCircuit;
                }

                public String getParentCircuitName() {
                    return parentCircuitName;
                }

                public int getType() {
                    return type;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public int getRoomId() {
                    return roomId;
                }

                public void setRoomId(int roomId) {
                    this.roomId = roomId;
                }

                public void setBoxId(int boxId) {
                    this.boxId = boxId;
                }

                public void setBusid(int busid) {
                    this.busid = busid;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDevName(String devName) {
                    this.devName = devName;
                }

                public void setDevNo(String devNo) {
                    this.devNo = devNo;
                }

                public void setDevState(DevStateBeanX devState) {
                    this.devState = devState;
                }

                public void setEnableStatistics(boolean enableStatistics) {
                    this.enableStatistics = enableStatistics;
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

                public void setName(String name) {
                    this.name = name;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setParentCircuit(int parentCircuit) {
                    this.parentCircuit = parentCircuit;
                }

                public void setParentCircuitName(String parentCircuitName) {
                    this.parentCircuitName = parentCircuitName;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                public Object getParentCircuitData() {
                    return ParentCircuitData;
                }

                public void setParentCircuitData(Object parentCircuitData) {
                    ParentCircuitData = parentCircuitData;
                }

                /**
                 * Same two fields as DevStateBean, connected as int and state as String, but a
                 * separate type.
                 */
                public static class DevStateBeanX {

                    private int connected;
                    private String state;

                    public int getConnected() {
                        return connected;
                    }

                    public String getState() {
                        return state;
                    }

                    public void setConnected(int connected) {
                        this.connected = connected;
                    }

                    public void setState(String state) {
                        this.state = state;
                    }
                }

                /**
                 * Third and deepest typed node. It has no busid, roomId or issimulation field,
                 * unlike the levels above.
                 */
                public static class ChildrenBean {

                    /**
                     * boxId, homeId and ownerId repeat at every level and are set separately on
                     * each node, so nothing copies them down from the parent.
                     */
                    private int boxId;
                    private String createTime;
                    private String devName;
                    private String devNo;
                    private DevStateBeanXX devState;
                    private boolean enableStatistics;
                    private int homeId;
                    private String icon;
                    private int id;
                    private String name;
                    private int number;
                    private int ownerId;
                    private int parentCircuit;
                    private String parentCircuitName;
                    private int type;
                    /**
                     * Declared Object rather than a list type, so a fourth level, if stored, comes
                     * back untyped and must be cast; getChildren returns it unchanged, and null if
                     * never set.
                     */
                    private Object children;
                    /**
                     * Also untyped Object here, matching ChildrenBeanX rather than the HashMap
                     * type used at the top level.
                     */
                    private Object ParentCircuitData;

                    public int getBoxId() {
                        return boxId;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public String getDevName() {
                        return devName;
                    }

                    public String getDevNo() {
                        return devNo;
                    }

                    public DevStateBeanXX getDevState() {
                        return devState;
                    }

                    public boolean isEnableStatistics() {
                        return enableStatistics;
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

                    public String getName() {
                        return name;
                    }

                    public int getNumber() {
                        return number;
                    }

                    public int getOwnerId() {
                        return ownerId;
                    }

                    public int getParentCircuit() {
                        return parentCircuit;
                    }

                    public String getParentCircuitName() {
                        return parentCircuitName;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setBoxId(int boxId) {
                        this.boxId = boxId;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public void setDevName(String devName) {
                        this.devName = devName;
                    }

                    public void setDevNo(String devNo) {
                        this.devNo = devNo;
                    }

                    public void setDevState(DevStateBeanXX devState) {
                        this.devState = devState;
                    }

                    public void setEnableStatistics(boolean enableStatistics) {
                        this.enableStatistics = enableStatistics;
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

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setNumber(int number) {
                        this.number = number;
                    }

                    public void setOwnerId(int ownerId) {
                        this.ownerId = ownerId;
                    }

                    public void setParentCircuit(int parentCircuit) {
                        this.parentCircuit = parentCircuit;
                    }

                    public void setParentCircuitName(String parentCircuitName) {
                        this.parentCircuitName = parentCircuitName;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public Object getChildren() {
                        return children;
                    }

                    public void setChildren(Object children) {
                        this.children = children;
                    }

                    public Object getParentCircuitData() {
                        return ParentCircuitData;
                    }

                    public void setParentCircuitData(Object parentCircuitData) {
                        ParentCircuitData = parentCircuitData;
                    }

                    /**
                     * State holder for third-level nodes, field for field the same as
                     * DevStateBeanX and DevStateBean yet unrelated to either.
                     */
                    public static class DevStateBeanXX {

                        private int connected;
                        private String state;

                        public int getConnected() {
                            return connected;
                        }

                        public String getState() {
                            return state;
                        }

                        public void setConnected(int connected) {
                            this.connected = connected;
                        }

                        public void setState(String state) {
                            this.state = state;
                        }
                    }
                }
            }
        }
    }
}
