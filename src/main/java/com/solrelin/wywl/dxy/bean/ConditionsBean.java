/*
 * Models one condition row of a linkage as a mutable record. It holds identity and position (id,
 * order), how the row is shown (type, title, subtitle, image or images, content), and what it
 * tests (detail, category, devno, abilities). It also says whether the row is available. Every
 * field has a setter, so a row is built field by field. order, category and abilities have no
 * getter here, so this class only writes them.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

/**
 * One condition row of a linkage. detail is the condition's own JSON (a device detail, an
 * event string or the outside list), so it is an Object and is re-read with its own type.
 */
public class ConditionsBean {

    private int id;
    private int order;
    private String type;
    private String title;
    private String subtitle;
    private String image;
    /**
     * Kept beside the single image, so a row can carry one picture or several.
     */
    private List<String> images;
    private String content;
    /**
     * For a device condition its contents take the shape of ContaionDetailBean.
     */
    private Object detail;
    private String category;
    private String devno;
    /**
     * A primitive boolean, so a row never given a value reads false.
     */
    private boolean avail;
    private List<AbilitiesBean> abilities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDevno() {
        return devno;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }

    public boolean isAvail() {
        return avail;
    }

    public void setAvail(boolean avail) {
        this.avail = avail;
    }

    public void setAbilities(List<AbilitiesBean> abilities) {
        this.abilities = abilities;
    }
}
