/*
 * Holds one String with a setter and a getter; nothing else is kept.
 */
package kr.co.solrolor.partner.model;

/**
 * Group row of the FAQ list: the question's subject.
 */
public class FaqInfo {
    private String subject;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
