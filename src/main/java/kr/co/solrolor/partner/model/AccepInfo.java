/*
 * A plain mutable holder with paired setters and getters and no checks. Because count stays a
 * String, any arithmetic on it needs the reader to parse it first.
 */
package kr.co.solrolor.partner.model;

/**
 * One summary row of accepted web discounts: a name and its count, both kept as text.
 */
public class AccepInfo {
    private String name;
    private String count;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
