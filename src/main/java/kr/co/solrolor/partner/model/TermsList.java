/*
 * Holds one terms entry: a property id, a short description and the long text, each stored
 * unchanged as a String and null until its setter runs.
 */
package kr.co.solrolor.partner.model;

public class TermsList {
    private String propertyId;
    private String descr;
    private String longContent;

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getDescr() {
        return descr;
    }

    public void setLongContent(String longContent) {
        this.longContent = longContent;
    }
    public String getLongContent() {
        return longContent;
    }
}
