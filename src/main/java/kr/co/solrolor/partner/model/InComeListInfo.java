/*
 * Mutable bean for one payment row: carNo, type, paymentDate, paymentMethod, receiptInfoId, point
 * values, parking, discount and real prices, a day field and a cancelDate. Seven String fields
 * start as the empty string, while carNo, type, paymentDate, paymentMethod and receiptInfoId start
 * as null, so an unset field reads as "" or null depending on which it is. cancelDate alone is a
 * Long.
 */
package kr.co.solrolor.partner.model;

public class InComeListInfo {
    private String carNo;
    private String type;
    /**
     * The empty-string default means getPrice returns "" rather than null on a fresh object; a
     * setPrice(null) call still stores null.
     */
    private String price = "";
    private String paymentDate;
    private String paymentMethod;
    private String receiptInfoId;
    private String point = "";
    private String usePoint = "";
    /**
     * parkingPrice, discountPrice and realPrice are three separate fields; none is computed from
     * the others here, so realPrice stays "" until set even when the other two are filled.
     */
    private String parkingPrice = "";
    private String discountPrice = "";
    private String realPrice = "";
    private String day = "";
    /**
     * A boxed Long, so null marks an unset value distinct from 0; unboxing it into a long while
     * null throws NullPointerException.
     */
    private Long cancelDate;

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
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

    public void setReceiptInfoId(String receiptInfoId) {
        this.receiptInfoId = receiptInfoId;
    }

    public String getReceiptInfoId() {
        return receiptInfoId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPoint() {
        return point;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setParkingPrice(String parkingPrice) {
        this.parkingPrice = parkingPrice;
    }

    public String getParkingPrice() {
        return parkingPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public Long getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Long cancelDate) {
        this.cancelDate = cancelDate;
    }
}
