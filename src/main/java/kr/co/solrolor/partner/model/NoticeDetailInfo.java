/*
 * Holds one notice's body text and image URL. Each setter stores its argument and returns the
 * stored value, so a call can also be used as an expression.
 */
package kr.co.solrolor.partner.model;

public class NoticeDetailInfo {
    private String content;
    private String image_url;

    public String getNDContent(){
        return content;
    }
    public String setNDContent(String article) {
        this.content = article;
        return content;
    }

    public String getNDImageURL(){
        return image_url;
    }
    public String setNDImageURL(String image) {
        this.image_url = image;
        return image_url;
    }




}
