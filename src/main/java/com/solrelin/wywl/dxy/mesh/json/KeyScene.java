/*
 * Serializable description of a scene bound to a key, with the target address, attribute, scene ID
 * and group address, plus fixed text codes for add, update and remove.
 */
package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;

public class KeyScene implements Serializable {
    public int id;
    public boolean enable;
    public int dst;//接收命令的地址
    /**
     * Neither constructor sets these codes, so each instance keeps these defaults.
     */
    public String addType = "0301";
    public String updateType = "0302";
    public String removeType = "0303";
    public int attrType;//属性
    public int sceneId;//场景id
    public int groupAdr;
    public int address;//grop address

    public KeyScene(){}

    /**
     * Equality looks only at id; the argument is cast directly, so it must be a non-null KeyScene.
     */
    @Override
    public boolean equals(Object obj) {
        KeyScene scene = (KeyScene) obj;
        if (scene.id == id){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Leaves id at 0 and enable false.
     */
    public KeyScene(int attrType,int sceneId,int groupAdr,int address ){
        this.attrType = attrType;
        this.sceneId = sceneId;
        this.groupAdr = groupAdr;
        this.address = address;
    }

}
