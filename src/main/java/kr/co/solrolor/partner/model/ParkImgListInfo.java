/*
 * A mutable holder for one image entry. The image fields are plain Strings that are null until
 * set.
 */
package kr.co.solrolor.partner.model;

/**
 * One parking lot or store image. seq orders the images and tag numbers the extra images, both
 * set by the screen rather than the server.
 */
public class ParkImgListInfo {
    private String imageId;
    private String url;
    private String title;
    private String type;
    /**
     * A primitive int, so an entry not yet ordered reads 0, the same value as the first slot; tag
     * reads null until set.
     */
    private int seq;
    private String tag;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
