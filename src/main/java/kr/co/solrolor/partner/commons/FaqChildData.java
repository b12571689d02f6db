/*
 * Immutable pair of a text and an int image value, set by the constructor and read through getCon
 * and getImg.
 */
package kr.co.solrolor.partner.commons;

public class FaqChildData {

    private String faqchildtext;
    private int faqchildimg;

    public FaqChildData(String faqchildtext, int faqchildimg) {
        this.faqchildtext = faqchildtext;
        this.faqchildimg = faqchildimg;
    }

    public String getCon() {
        return faqchildtext;
    }

    public int getImg() {
        return faqchildimg;
    }
}
