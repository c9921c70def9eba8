/*
 * Holds a panel's putType and type codes plus a list of MapBean entries, each describing one
 * action with its order, scene, target, instruction, names, category, gateway and ActionParamsBean
 * list. MapBean equality and hash use only order, so in lists, sets and maps two entries with the
 * same order count as one item, whatever else differs.
 */
package com.solrelin.wywl.dxy.bean.mesh;

import com.solrelin.wywl.dxy.bean.ActionParamsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KeyPanelDevBean {
    private int putType;
    private int type;
    /**
     * Starts as an empty ArrayList, so getMap can be added to without a null check, but setMap
     * replaces it with whatever list is passed, including null.
     */
    private List<MapBean> map = new ArrayList<>();

    public int getPutType() {
        return putType;
    }

    public int getType() {
        return type;
    }

    public List<MapBean> getMap() {
        return map;
    }

    public void setPutType(int putType) {
        this.putType = putType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMap(List<MapBean> map) {
        this.map = map;
    }

    public static class MapBean {
        private int order;
        /**
         * Public with no accessor, so it is read and written directly, and it takes no part in
         * equals or hashCode.
         */
        public int sceneId;
        private String targetId;
        private String instruction;
        private int actionType;
        private String actionName;
        private String name;
        private String category;
        private String gatewayNo;
        private String gatewayCategory;
        private List<ActionParamsBean> data;

        public int getOrder() {
            return order;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getInstruction() {
            return instruction;
        }

        public int getActionType() {
            return actionType;
        }

        public String getActionName() {
            return actionName;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public List<ActionParamsBean> getData() {
            return data;
        }

        /**
         * Changing order after the entry is in a HashSet or used as a HashMap key changes its
         * hash, so the collection can no longer find it.
         */
        public void setOrder(int order) {
            this.order = order;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public void setGatewayCategory(String gatewayCategory) {
            this.gatewayCategory = gatewayCategory;
        }

        public void setData(List<ActionParamsBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String abilityIdentity;
            private String abilityParameter;

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public String getAbilityParameter() {
                return abilityParameter;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public void setAbilityParameter(String abilityParameter) {
                this.abilityParameter = abilityParameter;
            }
        }

        @Override
        public int hashCode() {
            // Objects.hash(order) equals 31 + order, so order 2 gives 33, and it agrees with
            // equals, which also compares only order.
            return Objects.hash(order);
        }

        // Two entries are equal when they share the same order
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Compares with getClass rather than instanceof, so a subclass instance is never equal
            // to a plain MapBean.
            if (obj == null || MapBean.class != obj.getClass()) return false;

            MapBean personInfo = (MapBean) obj;
            // For example, entries with order 1 and targets A and B are equal, so adding both to a
            // HashSet keeps only the first, and list.remove on either one removes the first entry
            // with order 1.
            return order == personInfo.order;
        }
    }
}
