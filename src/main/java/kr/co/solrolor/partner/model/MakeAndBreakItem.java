/*
 * A holder of two Strings with setters and getters; regDate must be parsed to a long before it is
 * formatted.
 */
package kr.co.solrolor.partner.model;

/**
 * One connect or disconnect log row. regDate is a millisecond time kept as a String.
 */
public class MakeAndBreakItem {
    private String name;
    private String regDate;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }
}
