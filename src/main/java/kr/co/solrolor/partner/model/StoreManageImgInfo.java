/*
 * Holds one store image's id, title image and URL, and is Serializable so all three Strings can be
 * written out together.
 */
package kr.co.solrolor.partner.model;

import java.io.Serializable;

public class StoreManageImgInfo implements Serializable {

    private String imageid;
    private String titleImage;
    private String url;

    public String getImageid(){
        return imageid;
    }
    public void setImageid(String imageid) {
        this.imageid = imageid;
    }

    /**
     * Writes titleImage, which gettitleimg reads back, and returns the stored value; setImageid,
     * by contrast, returns nothing.
     */
    public String settittleimg(String timg) {
        this.titleImage = timg;
        return titleImage;
    }

    public String gettitleimg(){
        return titleImage;
    }

    public String seturl(String url) {
        this.url = url;
        return url;
    }

    public String geturl(){
        return url;
    }
}
