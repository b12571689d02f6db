/*
 * Adds one String field, with a setter and a getter, to what TermsList already holds; it is kept
 * apart from longContent.
 */
package kr.co.solrolor.partner.model;

/**
 * One withdrawal terms entry. It is a TermsList entry (propertyId, descr, longContent) that also
 * keeps content.
 */
public class WithdrawalTerm extends TermsList {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
