/*
 * Plain holder for one assessment row, passed through getters and setters with no checks; strings
 * default to null, ints to 0 and booleans to false.
 */
package com.solrelin.wywl.dxy.bean.securitysensor;

/**
 * One row of the safety assessment: what is checked, its picture, the row's state icon and the
 * problem found.
 */
public class EvaluateModelBean {
    /**
     * title and content are independent strings; either may be null when never set.
     */
    private String title;
    private String content;
    /**
     * image and iconresult are ints, so an unset value reads 0.
     */
    private int image;
    private int iconresult;
    private String checkstr;
    /**
     * showVisible and safty are independent flags; setting one never changes the other, and both
     * start false.
     */
    private boolean showVisible;
    private boolean safty;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getIconresult() {
        return iconresult;
    }

    public void setIconresult(int iconresult) {
        this.iconresult = iconresult;
    }

    public String getCheckstr() {
        return checkstr;
    }

    public void setCheckstr(String checkstr) {
        this.checkstr = checkstr;
    }

    public boolean isShowVisible() {
        return showVisible;
    }

    public void setShowVisible(boolean showVisible) {
        this.showVisible = showVisible;
    }

    public boolean isSafty() {
        return safty;
    }

    public void setSafty(boolean safty) {
        this.safty = safty;
    }
}
