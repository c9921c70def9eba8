/*
 * Holds two version strings, a URL and a flag. The strings are never compared here, so deciding
 * whether newversion differs from version is left to callers. iscan is a primitive boolean and
 * reads false until set.
 */
package com.solrelin.wywl.dxy.bean;

public class X1gUpVersion {

    private String newversion;
    private String version;
    private String url;
    private boolean iscan;

    public String getNewversion() {
        return newversion;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIscan() {
        return iscan;
    }

    public void setIscan(boolean iscan) {
        this.iscan = iscan;
    }

    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
