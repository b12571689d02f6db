/*
 * Mutable bean for one entry and exit record: enterDate, leaveDate, periodMinute, price,
 * corporateCarRemainPrice and a totalCount, each a String. Nothing here derives periodMinute from
 * the two dates or price from the period; each value is stored as set, so they agree only if the
 * caller supplies them that way.
 */
package kr.co.solrolor.partner.model;

public class CorCarInoutInfo {
    private String enterDate;
    private String totalCount;
    private String leaveDate;
    private String periodMinute;
    private String price;
    /**
     * Held as text like the rest; any arithmetic on it needs parsing first.
     */
    private String corporateCarRemainPrice;

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setPeriodMinute(String periodMinute) {
        this.periodMinute = periodMinute;
    }

    public String getPeriodMinute() {
        return periodMinute;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setCorporateCarRemainPrice(String corporateCarRemainPrice) {
        this.corporateCarRemainPrice = corporateCarRemainPrice;
    }

    public String getCorporateCarRemainPrice() {
        return corporateCarRemainPrice;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

}
