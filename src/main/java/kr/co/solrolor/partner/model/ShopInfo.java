/*
 * A plain holder of three Strings with setters and getters and no checks. Each field is null until
 * set, and a null periodType is not "y".
 */
package kr.co.solrolor.partner.model;

/**
 * One partner store to filter by. periodType is "y" for a store that sells period tickets.
 */
public class ShopInfo {
    private String storeName;
    private String partnerId;
    private String periodType;

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getPeriodType() {
        return periodType;
    }
}
