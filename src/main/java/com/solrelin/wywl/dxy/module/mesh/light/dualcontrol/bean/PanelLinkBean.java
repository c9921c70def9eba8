package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean;

/**
 * A device linked to a light through a panel record: the device's name, room, number, icon and key
 * name, with the panel record itself.
 */
public class PanelLinkBean {
    private String devNo;
    private String devName;
    private String roomName;
    private String icon;
    private String keyIndexName;
    private PanelKeyBean panelKeyBean;

    public String getDevNo() {
        return devNo;
    }

    public String getDevName() {
        return devName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getIcon() {
        return icon;
    }

    public String getKeyIndexName() {
        return keyIndexName;
    }

    public PanelKeyBean getPanelKeyBean() {
        return panelKeyBean;
    }
}
