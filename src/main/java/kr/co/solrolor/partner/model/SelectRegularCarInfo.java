/*
 * Holds one payment history entry for a monthly ticket: price, payment method, registration date,
 * a total count, and the history and ticket ids, all as Strings. Each setter stores its argument
 * unchanged and the matching getter returns it, so every field is null until set.
 */
package kr.co.solrolor.partner.model;

public class SelectRegularCarInfo {
    private String price;
    private String paymentMethod;
    private String regDate;
    /**
     * totalCount sits alongside the per-entry fields, and nothing here computes it from other
     * entries.
     */
    private String totalCount;

    private String monthlyTicketAddPriceHistoryId;
    private String monthlyTicketId;

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setMonthlyTicketAddPriceHistoryId(String monthlyTicketAddPriceHistoryId) {
        this.monthlyTicketAddPriceHistoryId = monthlyTicketAddPriceHistoryId;
    }

    public String getMonthlyTicketAddPriceHistoryId() {
        return monthlyTicketAddPriceHistoryId;
    }

    public void setMonthlyTicketId(String monthlyTicketId) {
        this.monthlyTicketId = monthlyTicketId;
    }

    public String getMonthlyTicketId() {
        return monthlyTicketId;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
