/*
 * Models a member's permission tree: a titled top level with its own isChecked flag holds groups,
 * and each group holds devices with their own flags. The setters let a screen change the flags in
 * place, so the same objects both show and record the selection. Nothing here links the levels:
 * checking a group does not check its devices or the top level. A caller that wants that cascade
 * must walk the lists itself.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class MemberPermissionData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * Whether the whole top level is selected; it is stored on its own and is not worked out
         * from the groups' flags.
         */
        private boolean isChecked;
        private List<GroupsBean> groups;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * One group of devices, identified by id, with its own selection flag.
         */
        public static class GroupsBean {
            private int id;
            private String title;
            private boolean isChecked;
            /**
             * Separate from isChecked: changing one never changes the other here.
             */
            private boolean isShow;
            /**
             * This is null until it is set or read in, so check it before iterating.
             */
            private List<DevicesBean> devices;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean isShow) {
                this.isShow = isShow;
            }

            public List<DevicesBean> getDevices() {
                return devices;
            }

            public void setDevices(List<DevicesBean> devices) {
                this.devices = devices;
            }

            public static class DevicesBean {
                private int id;
                private String title;
                /**
                 * The icon is kept as the String it is given; nothing here checks or resolves it.
                 */
                private String icon;
                private boolean isChecked;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }
            }
        }
    }
}
