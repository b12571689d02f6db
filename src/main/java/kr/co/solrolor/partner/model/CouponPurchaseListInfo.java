/*
 * Mutable bean for one coupon purchase row: discountName, parkingLotName, orderNumber, price,
 * regDate, myCardName and paymentMethod, all Strings. Two accessor styles coexist: myCardName and
 * paymentMethod use void setters with camel-case names, while the other five use lower-case-led
 * accessors such as setprice and getprice, whose setters return the value just stored.
 */
package kr.co.solrolor.partner.model;

public class CouponPurchaseListInfo {
    private String discountName;
    private String parkingLotName;
    private String orderNumber;
    private String price;
    private String regDate;
    private String myCardName;
    private String paymentMethod;

    public String getMyCardName() {
        return myCardName;
    }

    public void setMyCardName(String myCardName) {
        this.myCardName = myCardName;
    }
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    /**
     * Returns its argument, so String p = row.setprice("1000") stores "1000" and yields "1000" in
     * one call; the other value-returning setters behave the same way.
     */
    public String setprice(String price) {
        this.price = price;
        return price;
    }
    public String getprice() {
        return price;
    }

    public String setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return orderNumber;
    }
    public String getOrderNumber() {
        return orderNumber;
    }

    public String setdiscountName(String discountName) {
        this.discountName = discountName;
        return discountName;
    }
    public String getdiscountName() {
        return discountName;
    }

    public String setparkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
        return parkingLotName;
    }
    public String getparkingLotName() {
        return parkingLotName;
    }

    public String setregDate(String regDate) {
        this.regDate = regDate;
        return regDate;
    }
    public String getregDate() {
        return regDate;
    }
}
