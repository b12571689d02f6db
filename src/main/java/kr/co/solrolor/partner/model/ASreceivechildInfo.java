/*
 * Holds one String, which ASreceiveAdapter's child rows read through getCon.
 */
package kr.co.solrolor.partner.model;

/**
 * Child row of the A/S request list. content is reached through getCon and setCon.
 */
public class ASreceivechildInfo {
    private String content;

    public void setCon(String content) {
        this.content = content;
    }

    public String getCon() {
        return content;
    }
}
