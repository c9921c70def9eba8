package com.solrelin.wywl.dxy.bean;

/**
 * One learned infrared key of a remote, as kept in the device's devParams2 (a JSON list of these):
 * the name shown on the key and the number the hub replays when the key is pressed
 * ({"key": keyInt}). A new IrKeyParams() has neither; the key grid uses one as its "add" cell.
 */
public class IrKeyParams {
    private String name;
    private int keyInt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKeyInt() {
        return keyInt;
    }

    public void setKeyInt(int keyInt) {
        this.keyInt = keyInt;
    }
}
