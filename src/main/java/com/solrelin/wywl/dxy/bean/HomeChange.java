/*
 * Holds a home's name and numeric id as a mutable pair; the only constructor takes the name first
 * and the id second, so there is no no-argument construction.
 */
package com.solrelin.wywl.dxy.bean;

public class HomeChange {
    private String homename;

    public HomeChange(String homename, int homeid) {
        this.homename = homename;
        this.homeid = homeid;
    }

    private int homeid;
    public int getHomeid()
    {
        return homeid;
    }
    public String getHomename()
    {
        return homename;
    }
    public void setHomeid(int homeid)
    {
        this.homeid = homeid;
    }
    public void setHomename(String homename)
    {

        this.homename = homename;
    }

}
