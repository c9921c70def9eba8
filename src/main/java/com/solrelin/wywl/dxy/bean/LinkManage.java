package com.solrelin.wywl.dxy.bean;

/**
 * One page of the home background picker: the background's number and the image resource shown
 * on its page (0 shows no image).
 */
public class LinkManage {

    private int id;
    private int imageId;

    public LinkManage(int id, int imageId) {
        this.id = id;
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }
}
