/*
 * Holds one selectable key entry: a select flag and five strings for the key's name, title, room,
 * icon and device name, all stored without checks.
 */
package com.solrelin.wywl.dxy.bean.mesh;

public class KeyItemBean {

    /**
     * This is the only non-String field, and it starts false, so a new item stays unselected until
     * setSelect(true) is called.
     */
    private boolean select;
    private String keyname;
    private String keynametitle;
    private String keyroom;
    private String keyicon;
    private String devname;

    public boolean isSelect() {
        return select;
    }

    public String getKeyname() {
        return keyname;
    }

    public String getKeynametitle() {
        return keynametitle;
    }

    public String getKeyroom() {
        return keyroom;
    }

    public String getKeyicon() {
        return keyicon;
    }

    public String getDevname() {
        return devname;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public void setKeynametitle(String keynametitle) {
        this.keynametitle = keynametitle;
    }

    public void setKeyroom(String keyroom) {
        this.keyroom = keyroom;
    }

    public void setKeyicon(String keyicon) {
        this.keyicon = keyicon;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }
}
