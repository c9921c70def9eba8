package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean;

import com.solrelin.wywl.dxy.mesh.json.KeyScene;

import java.util.ArrayList;
import java.util.List;

/**
 * The mesh side of a panel key setting: whether the devices subscribe to (or leave) the group
 * address, the devices (MACs) that do, and the key scenes to write.
 */
public class PanelKeySceneBean {
    private boolean sub;
    private int commandStyle;
    private int groupAdr;
    private List<String> macStrs = new ArrayList<>();
    private List<KeyScene> keyScenes = new ArrayList<>();

    public boolean isSub() {
        return sub;
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }

    public int getCommandStyle() {
        return commandStyle;
    }

    public void setCommandStyle(int commandStyle) {
        this.commandStyle = commandStyle;
    }

    public int getGroupAdr() {
        return groupAdr;
    }

    public void setGroupAdr(int groupAdr) {
        this.groupAdr = groupAdr;
    }

    public List<String> getMacStrs() {
        return macStrs;
    }

    public void setMacStrs(List<String> macStrs) {
        this.macStrs = macStrs;
    }

    public List<KeyScene> getKeyScenes() {
        return keyScenes;
    }

    public void setKeyScenes(List<KeyScene> keyScenes) {
        this.keyScenes = keyScenes;
    }
}
