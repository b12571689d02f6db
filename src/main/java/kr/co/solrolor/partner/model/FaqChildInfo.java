/*
 * Mutable bean pairing image_url with content; content is read and written through getCon and
 * setCon, giving the bean property con.
 */
package kr.co.solrolor.partner.model;

public class FaqChildInfo {
    private String image_url;
    private String content;

    public String getImage_url() {
        return image_url;
    }

    /**
     * Both setters return the value they store.
     */
    public String setImage_url(String image_url) {
        this.image_url = image_url;
        return image_url;
    }
    public String getCon() {
        return content;
    }
    public String setCon(String content) {
        this.content = content;
        return content;
    }
}
