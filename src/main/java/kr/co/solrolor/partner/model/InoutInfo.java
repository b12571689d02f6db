/*
 * Holds one record of a car's entry and exit, with parking time, amount paid, payment method, stay
 * length and a count, each kept as a String exactly as it was set. The class has no logic of its
 * own: each setter stores its argument unchanged and the matching getter returns it, so every
 * value is null until its setter runs.
 */
package kr.co.solrolor.partner.model;

/**
 * Numeric values such as price, stayMinutes, totalCount and recurrence are Strings here. Any
 * caller that sums or compares them has to parse them first, and an unset one comes back as null
 * rather than zero.
 */
public class InoutInfo {
    private String enterDate;
    private String leaveDate;
    private String carNo;
    private String time;//주차시간
    private String price;//결제금액
    private String paymentMethod;//결제방법(현금,카드,쿠폰)
    private String stayMinutes;//체류시간
    private String totalCount;//테이블 갯수
    private String corporateCarId;//법인차량 id
    private String type;
    private String isApp;
    private String recurrence;//횟수



    /**
     * No format is checked: the date text is stored as given, so comparing it with leaveDate is up
     * to the caller.
     */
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

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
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

    public void setStayMinutes(String stayMinutes) {
        this.stayMinutes = stayMinutes;
    }

    public String getStayMinutes() {
        return stayMinutes;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getCorporateCarId() {
        return corporateCarId;
    }

    public void setCorporateCarId(String corporateCarId) {
        this.corporateCarId = corporateCarId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsApp() {
        return isApp;
    }

    public void setIsApp(String isApp) {
        this.isApp = isApp;
    }

    public String getRecurrence() {
        return recurrence;
    }

    public void setRecurrence(String recurrence) {
        this.recurrence = recurrence;
    }
}
