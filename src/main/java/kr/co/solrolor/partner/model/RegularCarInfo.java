/*
 * Holds one regular car registration: the validity range, group name, car number, registration
 * date, payment type, a count, the ticket and ticket group ids, and the pass category, all as
 * Strings. Every setter stores its argument as given and each getter returns it, so every value is
 * null until set.
 */
package kr.co.solrolor.partner.model;

public class RegularCarInfo {
    /**
     * fromDate and toDate are plain text. Nothing checks their format or that fromDate comes
     * before toDate.
     */
    private String fromDate;
    private String toDate;
    private String groupName;
    private String carNumber;
    private String regDate;//등록날짜
    private String paymentType;//결제방식
    /**
     * cnt is a String, so callers parse it before any arithmetic.
     */
    private String cnt;
    /**
     * monthlyTicketId and monthlyTicketGroupId are independent Strings, and no check ties a ticket
     * to its group.
     */
    private String monthlyTicketId;
    private String monthlyTicketGroupId;
    private String div;//정기권 구분

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getCnt() {
        return cnt;
    }

    public void setMonthlyTicketId(String monthlyTicketId) {
        this.monthlyTicketId = monthlyTicketId;
    }

    public String getMonthlyTicketId() {
        return monthlyTicketId;
    }

    public void setMonthlyTicketGroupId(String monthlyTicketGroupId) {
        this.monthlyTicketGroupId = monthlyTicketGroupId;
    }

    public String getMonthlyTicketGroupId() {
        return monthlyTicketGroupId;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }
}
