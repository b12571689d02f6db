/*
 * Holds one purchase record for a discount menu: menu and purchase ids, order number, unit price,
 * total price, payment method, quantity, name, registration date and status, all as Strings. Each
 * accessor pair only stores and returns its field, and every field is null until set.
 */
package kr.co.solrolor.partner.model;

/**
 * The accessors add a pd suffix to each field name; for example, getPricepd reads price and
 * setStatuspd writes status.
 */
public class PaymentListDetailInfo {
    private String partnerWebDiscountMenuId;
    private String webDiscountMenuPurchasesId;
    private String orderNumber;
    /**
     * onePrice and price are kept separately. Nothing here computes price from onePrice and num,
     * so they agree only if the caller sets them that way.
     */
    private String onePrice;
    private String price;
    private String paymentMethod;
    private String num;
    private String name;
    private String regDate;
    /**
     * status is free text, and no set of allowed values is enforced.
     */
    private String status;

    public String getPartnerWebDiscountMenuIdpd() {
        return partnerWebDiscountMenuId;
    }

    public void setPartnerWebDiscountMenuIdpd(String partnerWebDiscountMenuId) {
        this.partnerWebDiscountMenuId = partnerWebDiscountMenuId;
    }

    public String getWebDiscountMenuPurchasesIdpd() {
        return webDiscountMenuPurchasesId;
    }

    public void setWebDiscountMenuPurchasesIdpd(String webDiscountMenuPurchasesId) {
        this.webDiscountMenuPurchasesId = webDiscountMenuPurchasesId;
    }

    public String getOrderNumberpd() {
        return orderNumber;
    }

    public void setOrderNumberpd(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOnePricepd() {
        return onePrice;
    }

    public void setOnePricepd(String onePrice) {
        this.onePrice = onePrice;
    }

    public String getPricepd() {
        return price;
    }

    public void setPricepd(String price) {
        this.price = price;
    }

    public String getNumpd() {
        return num;
    }

    public void setNumpd(String num) {
        this.num = num;
    }

    public String getNamepd() {
        return name;
    }

    public void setNamepd(String name) {
        this.name = name;
    }

    public String getPaymentMethodpd() {
        return paymentMethod;
    }

    public void setPaymentMethodpd(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRegDatepd() {
        return regDate;
    }

    public void setRegDatepd(String regDate) {
        this.regDate = regDate;
    }

    public String getStatuspd() {
        return status;
    }

    public void setStatuspd(String status) {
        this.status = status;
    }
}
