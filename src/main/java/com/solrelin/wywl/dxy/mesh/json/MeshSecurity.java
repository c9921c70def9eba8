/*
 * Security levels, each carrying a fixed lowercase text returned by getDesc.
 */
package com.solrelin.wywl.dxy.mesh.json;

/**
 * 安全属性
 */
public enum  MeshSecurity {
    Secure("secure"),
    Low("low"),
    High("high");

    private String desc;

    private MeshSecurity(String desc){
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

}
