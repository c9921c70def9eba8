/*
 * Holds a reply built around one DataBean, inside the shared envelope of code, msg, total,
 * current, unixtsms and an Object errorcode. DataBean holds a category, an isAll flag, a
 * gatewayNo, a DescriptionBean of four strings, and three lists of ScenesBean, LinkagesBean and
 * DevicesBean. The nested types have no logic and hold no references to each other. Each method
 * only returns or replaces one field, so any pairing of devices with scenes or linkages is left to
 * the caller.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SmartCenterStaff {

    private int code;
    private String msg;
    private int total;
    private int current;
    /**
     * A single DataBean, null until setData runs.
     */
    private DataBean data;
    private long unixtsms;
    /**
     * Typed as Object, so its runtime type depends on what was stored; cast only after an
     * instanceof check.
     */
    private Object errorcode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public DataBean getData() {
        return data;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public Object getErrorcode() {
        return errorcode;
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

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public static class DataBean {

        private String category;
        /**
         * Read through isIsAll and written through setIsAll, which add the boolean prefix to the
         * field name isAll.
         */
        private boolean isAll;
        private DescriptionBean description;
        private String gatewayNo;
        /**
         * scenes, linkages and devices are separate lists, each null until its setter runs and
         * stored as the same reference the setter receives.
         */
        private List<ScenesBean> scenes;
        private List<LinkagesBean> linkages;
        private List<DevicesBean> devices;

        public String getCategory() {
            return category;
        }

        public boolean isIsAll() {
            return isAll;
        }

        public DescriptionBean getDescription() {
            return description;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public List<ScenesBean> getScenes() {
            return scenes;
        }

        public List<LinkagesBean> getLinkages() {
            return linkages;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setIsAll(boolean isAll) {
            this.isAll = isAll;
        }

        public void setDescription(DescriptionBean description) {
            this.description = description;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public void setScenes(List<ScenesBean> scenes) {
            this.scenes = scenes;
        }

        public void setLinkages(List<LinkagesBean> linkages) {
            this.linkages = linkages;
        }

        public void setDevices(List<DevicesBean> devices) {
            this.devices = devices;
        }

        /**
         * Four string fields kept under their upper-case names G4S, G4, G1 and APAD; each getter
         * and setter uses the same spelling.
         */
        public static class DescriptionBean {

            /**
             * The setters' parameters share these names, so this. is needed to reach the fields.
             */
            private String G4S;
            private String G4;
            private String G1;
            private String APAD;

            public String getG4S() {
                return G4S;
            }

            public String getG4() {
                return G4;
            }

            public String getG1() {
                return G1;
            }

            public String getAPAD() {
                return APAD;
            }

            public void setG4S(String G4S) {
                this.G4S = G4S;
            }

            public void setG4(String G4) {
                this.G4 = G4;
            }

            public void setG1(String G1) {
                this.G1 = G1;
            }

            public void setAPAD(String APAD) {
                this.APAD = APAD;
            }
        }

        /**
         * ScenesBean and LinkagesBean declare the same five fields, yet they are separate types,
         * so a List<ScenesBean> cannot be passed where a List<LinkagesBean> is expected without
         * copying each entry.
         */
        public static class ScenesBean {

            /**
             * Uid starts upper-case while its accessors are getUid and setUid; id is a separate
             * int, and no code ties the two together.
             */
            private String Uid;
            private String sceneName;
            private String sceneIcon;
            private int id;
            /**
             * type is an int with no range or set of values enforced here.
             */
            private int type;

            public String getUid() {
                return Uid;
            }

            public String getSceneName() {
                return sceneName;
            }

            public String getSceneIcon() {
                return sceneIcon;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public void setSceneIcon(String sceneIcon) {
                this.sceneIcon = sceneIcon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Same layout as ScenesBean, including the sceneName and sceneIcon field names, so the
         * same getter names read a linkage entry's name and icon.
         */
        public static class LinkagesBean {

            private String Uid;
            private String sceneName;
            private String sceneIcon;
            private int id;
            private int type;

            public String getUid() {
                return Uid;
            }

            public String getSceneName() {
                return sceneName;
            }

            public String getSceneIcon() {
                return sceneIcon;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public void setSceneIcon(String sceneIcon) {
                this.sceneIcon = sceneIcon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One entry in the devices list, with identity, display and category strings plus two
         * linkage flags.
         */
        public static class DevicesBean {

            /**
             * Both an int id and a String devNo are held; nothing here says which one other code
             * uses to look devices up.
             */
            private int id;
            private String devNo;
            private String icon;
            private String devName;
            private String category;
            /**
             * The two flags are independent booleans, so a device can be marked as condition,
             * action, both or neither; each defaults to false.
             */
            private boolean isLinkageCondition;
            private boolean isLinkageAction;
            private String roomName;

            public int getId() {
                return id;
            }

            public String getDevNo() {
                return devNo;
            }

            public String getIcon() {
                return icon;
            }

            public String getDevName() {
                return devName;
            }

            public String getCategory() {
                return category;
            }

            /**
             * The getter names again put the is prefix before a field that already starts with is.
             */
            public boolean isIsLinkageCondition() {
                return isLinkageCondition;
            }

            public boolean isIsLinkageAction() {
                return isLinkageAction;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setIsLinkageCondition(boolean isLinkageCondition) {
                this.isLinkageCondition = isLinkageCondition;
            }

            public void setIsLinkageAction(boolean isLinkageAction) {
                this.isLinkageAction = isLinkageAction;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }
        }
    }
}
