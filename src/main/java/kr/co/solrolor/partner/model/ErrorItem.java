/*
 * A plain holder of four Strings set one by one, with no field checked. regDate must be parsed to
 * a long before it can be formatted as a date.
 */
package kr.co.solrolor.partner.model;

/**
 * One equipment error log row. regDate is a millisecond time kept as a String.
 */
public class ErrorItem {
    private String regDate;
    private String name;
    private String subname;
    private String content;

    /**
     * Stored as text, so a non-numeric value only fails when a reader parses it.
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getSubname() {
        return subname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
