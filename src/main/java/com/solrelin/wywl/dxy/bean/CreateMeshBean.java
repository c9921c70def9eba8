/*
 * Holds a gateway category and number plus a list of NodesBean entries, each giving one node's
 * BleConfig, category, device number, tag, Mac and MeshId as strings. A caller fills the gateway
 * fields and the node list through setters. Nothing is checked or derived here, so an empty or
 * null node list passes through unchanged.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class CreateMeshBean {

    private String gatewayCategory;
    private String gatewayNo;
    /**
     * The field name starts with a capital N, while getNodes and setNodes follow camel case. The
     * setter stores the caller's list reference, so later edits to that list show up here.
     */
    private List<NodesBean> Nodes;

    public String getGatewayCategory() {
        return gatewayCategory;
    }

    public String getGatewayNo() {
        return gatewayNo;
    }

    public List<NodesBean> getNodes() {
        return Nodes;
    }

    public void setGatewayCategory(String gatewayCategory) {
        this.gatewayCategory = gatewayCategory;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setNodes(List<NodesBean> Nodes) {
        this.Nodes = Nodes;
    }

    public static class NodesBean {

        /**
         * All six node fields are strings with capitalized names, and each stays null until set.
         */
        private String BleConfig;
        private String Category;
        private String DevNo;
        private String DevTag;
        private String Mac;
        private String MeshId;

        public String getBleConfig() {
            return BleConfig;
        }

        public String getCategory() {
            return Category;
        }

        public String getDevNo() {
            return DevNo;
        }

        public String getDevTag() {
            return DevTag;
        }

        public String getMac() {
            return Mac;
        }

        public String getMeshId() {
            return MeshId;
        }

        public void setBleConfig(String BleConfig) {
            this.BleConfig = BleConfig;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public void setDevNo(String DevNo) {
            this.DevNo = DevNo;
        }

        public void setDevTag(String DevTag) {
            this.DevTag = DevTag;
        }

        public void setMac(String Mac) {
            this.Mac = Mac;
        }

        public void setMeshId(String MeshId) {
            this.MeshId = MeshId;
        }
    }
}
