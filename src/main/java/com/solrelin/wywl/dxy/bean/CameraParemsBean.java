/*
 * Carries three camera settings as Strings with plain accessors; none is boolean or numeric, so
 * values stay in their raw text form and callers must parse or compare them.
 */
package com.solrelin.wywl.dxy.bean;

public class CameraParemsBean {

    private String defense;
    private String isEncrypt;
    private String openlive;

    public String getDefense() {
        return defense;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public String getOpenlive() {
        return openlive;
    }

    public void setDefense(String defense) {
        this.defense = defense;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setOpenlive(String openlive) {
        this.openlive = openlive;
    }
}
