/*
 * Holds two integer selectors, type and putType, and two lists. The map list holds MapBean
 * entries, each naming a target and gateway with an action, an instruction, an order and a
 * DataBean pair of ability identity and parameter. The devMap list holds DevMapBean entries giving
 * a target's category, icon, name and order. Getters and setters only store and return values, so
 * list contents, ordering and nulls are wholly the caller's concern.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class PadDevparamsBean {

    /**
     * Primitive ints, so type and putType both read as 0 until set, and 0 cannot be told apart
     * from a missing value.
     */
    private int type;
    private int putType;
    /**
     * Named map but typed as a List of MapBean, so entries are found by position or by scanning
     * for a field such as targetId, not by key.
     */
    private List<MapBean> map;
    /**
     * devMap is filled separately from map, and nothing here links a DevMapBean to a MapBean,
     * though both carry targetId, category, name and order that a caller could match on.
     */
    private List<DevMapBean> devMap;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPutType() {
        return putType;
    }

    public void setPutType(int putType) {
        this.putType = putType;
    }

    public List<MapBean> getMap() {
        return map;
    }

    public void setMap(List<MapBean> map) {
        this.map = map;
    }

    public List<DevMapBean> getDevMap() {
        return devMap;
    }

    public void setDevMap(List<DevMapBean> devMap) {
        this.devMap = devMap;
    }

    public static class MapBean {

        private String actionName;
        private String actionType;
        private String category;
        private DataBean data;
        private String gatewayCategory;
        private String gatewayNo;
        private String instruction;
        private String name;
        /**
         * order is stored as given; neither list is sorted by it here, so a caller that needs that
         * order must sort the list itself.
         */
        private int order;
        private String targetId;
        /**
         * Primitive int, so it defaults to 0.
         */
        private int typeKey;

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public void setGatewayCategory(String gatewayCategory) {
            this.gatewayCategory = gatewayCategory;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public int getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(int typeKey) {
            this.typeKey = typeKey;
        }

        /**
         * Static nested under MapBean, so it is referenced as PadDevparamsBean.MapBean.DataBean;
         * it is a different type from the DataBean classes nested in other beans.
         */
        public static class DataBean {

            private String abilityIdentity;
            /**
             * Boxed Integer, so an absent parameter stays null; unboxing it into an int without a
             * check throws NullPointerException.
             */
            private Integer abilityParameter;

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public Integer getAbilityParameter() {
                return abilityParameter;
            }

            public void setAbilityParameter(Integer abilityParameter) {
                this.abilityParameter = abilityParameter;
            }
        }
    }

    /**
     * Holds display data for a target (category, icon, name, order and targetId) and has no action
     * or gateway fields.
     */
    public static class DevMapBean {

        private String category;
        private String icon;
        private String name;
        private int order;
        private String targetId;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }
    }
}
