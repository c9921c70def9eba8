/*
 * Gives the tab library a text-only tab: the title is fixed at construction, and both icon getters
 * return 0, which is never a valid Android resource id.
 */
package com.solrelin.wywl.dxy.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
