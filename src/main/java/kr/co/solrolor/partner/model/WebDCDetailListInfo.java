/*
 * Describes one web discount record in detail. It holds the car and its entry date, who applied
 * the discount and from which store, and when it was registered or cancelled and by whom. It also
 * holds a charge's number, price, name and date, plus the status, parking id and stay time. Every
 * field is a string with one plain setter and getter and no logic linking them, so the caller must
 * compute any derived value such as a total or a duration.
 */
package kr.co.solrolor.partner.model;

public class WebDCDetailListInfo {

    private String carNo;
    private String enterDate;
    private String name;
    private String storeName;
    private String isFreeDiscount;
    private String regDate;
    /**
     * No field has a default, so a getter for a value that was never set returns null; callers
     * showing the cancel or charge values should check for that.
     */
    private String cancelDate;
    private String cancelStoreName;
    private String chargeNum;
    private String chargePrice;
    private String chargeName;
    private String chargeDate;
    /**
     * status is free text; this class defines no allowed values.
     */
    private String status;
    private String webDiscountParkingId;
    /**
     * stayDate is stored on its own rather than derived from enterDate.
     */
    private String stayDate;

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
    public String getCarNo() {
        return carNo;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getEnterDate() {
        return enterDate;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setIsFreeDiscount(String isFreeDiscount) {
        this.isFreeDiscount = isFreeDiscount;
    }

    public String getIsFreeDiscount() {
        return isFreeDiscount;
    }
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
    public String getRegDate() {
        return regDate;
    }
    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }
    public String getCancelDate() {
        return cancelDate;
    }
    public void setCancelStoreName(String cancelStoreName) {
        this.cancelStoreName = cancelStoreName;
    }

    public String getCancelStoreName() {
        return cancelStoreName;
    }
    public void setChargeNum(String chargeNum) {
        this.chargeNum = chargeNum;
    }
    public String getChargeNum() {
        return chargeNum;
    }
    public void setChargePrice(String chargePrice) {
        this.chargePrice = chargePrice;
    }
    public String getChargePrice() {
        return chargePrice;
    }
    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getChargeName() {
        return chargeName;
    }
    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }
    public String getChargeDate() {
        return chargeDate;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public String getWebDiscountParkingId() {
        return webDiscountParkingId;
    }
    public void setWebDiscountParkingId(String webDiscountParkingId) {
        this.webDiscountParkingId = webDiscountParkingId;
    }


    public String getStayDate() {
        return stayDate;
    }
    public void setStayDate(String stayDate) {
        this.stayDate = stayDate;
    }

}
