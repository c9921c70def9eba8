/*
 * Holds a delete flag, which the only constructor sets, and a position.
 */
package com.solrelin.wywl.dxy.bean;

public class DeleteHome {
    private boolean delete;
    /**
     * The constructor does not set this, so it stays 0 until setPosition runs.
     */
    private int position;

    public DeleteHome(boolean delete) {
        this.delete = delete;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
