/*
 * Mutable bean for one delivery row: orderNumber, itemName, itemNum, price, paymentDate,
 * deliveryCompany, shipmentId and totalCount, all Strings with plain get/set pairs. price is not
 * derived from itemNum; each field is independent and returned as set, so any total per item or
 * per order is left to the caller.
 */
package kr.co.solrolor.partner.model;

public class DeliveryListInfo {
    private String orderNumber;
    private String itemName;
    private String itemNum;
    private String price;
    private String paymentDate;
    private String deliveryCompany;
    /**
     * shipmentId is stored as any string; no format is assumed.
     */
    private String shipmentId;
    /**
     * Per-row count kept as text; parse it before doing arithmetic.
     */
    private String totalCount;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }
    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getShipmentId() {
        return shipmentId;
    }
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

}
