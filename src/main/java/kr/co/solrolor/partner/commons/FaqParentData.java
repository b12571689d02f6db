/*
 * Wraps one text string read through getCon; the public field can also be reassigned directly.
 */
package kr.co.solrolor.partner.commons;

public class FaqParentData {


    public String faqparenttext;

    public String getCon() {
        return faqparenttext;
    }

    public FaqParentData(String faqparenttext) {
        this.faqparenttext = faqparenttext;
    }
}
