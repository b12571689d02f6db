/*
 * Mutable bean holding carNo, price, price2 and corporateCarId as Strings. price and price2 are
 * independent fields with their own accessors; neither is computed from the other.
 */
package kr.co.solrolor.partner.model;

public class CorCarListInfo {
    private String carNo;
    private String price;
    private String price2;
    private String corporateCarId;

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Setting price2 leaves price untouched, and the reverse holds too.
     */
    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPrice2() {
        return price2;
    }

    public void setCorporateCarId(String corporateCarId) {
        this.corporateCarId = corporateCarId;
    }

    public String getCorporateCarId() {
        return corporateCarId;
    }

}
