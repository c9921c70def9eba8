/*
 * Describes a gateway by category and number together with the list of mesh nodes under it, each
 * node given by its own category and device number.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class HandlerMeshGatewayBean {

    /**
     * Under Gson's default naming these capitalised field names are the JSON keys, so renaming a
     * field changes the key it reads and writes.
     */
    private String GatewayCategory;
    private String GatewayNo;
    private List<NodesBean> Nodes;

    public String getGatewayCategory() {
        return GatewayCategory;
    }

    public String getGatewayNo() {
        return GatewayNo;
    }

    public List<NodesBean> getNodes() {
        return Nodes;
    }

    public void setGatewayCategory(String GatewayCategory) {
        this.GatewayCategory = GatewayCategory;
    }

    public void setGatewayNo(String GatewayNo) {
        this.GatewayNo = GatewayNo;
    }

    public void setNodes(List<NodesBean> Nodes) {
        this.Nodes = Nodes;
    }

    public static class NodesBean {

        private String MeshNodeCategory;
        private String MeshNodeDevNo;

        public String getMeshNodeCategory() {
            return MeshNodeCategory;
        }

        public String getMeshNodeDevNo() {
            return MeshNodeDevNo;
        }

        public void setMeshNodeCategory(String MeshNodeCategory) {
            this.MeshNodeCategory = MeshNodeCategory;
        }

        public void setMeshNodeDevNo(String MeshNodeDevNo) {
            this.MeshNodeDevNo = MeshNodeDevNo;
        }
    }
}
