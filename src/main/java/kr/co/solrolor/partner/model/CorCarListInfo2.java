/*
 * Mutable bean for a car listing row: carNumber, corName, name, regDate, totalCount, remainPrice
 * and corporateCarId, all Strings. It shares corporateCarId with CorCarListInfo but uses carNumber
 * instead of carNo and remainPrice instead of price, so the two are not interchangeable under
 * property-name binding.
 */
package kr.co.solrolor.partner.model;

public class CorCarListInfo2 {
    private String carNumber;
    private String corName;
    private String name;
    private String regDate;
    private String totalCount;
    private String remainPrice;
    private String corporateCarId;

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCorName(String corName) {
        this.corName = corName;
    }

    public String getCorName() {
        return corName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * remainPrice is stored as given; no deduction or bound check happens here.
     */
    public void setRemainPrice(String remainPrice) {
        this.remainPrice = remainPrice;
    }

    public String getRemainPrice() {
        return remainPrice;
    }

    public void setCorporateCarId(String corporateCarId) {
        this.corporateCarId = corporateCarId;
    }

    public String getCorporateCarId() {
        return corporateCarId;
    }

    /**
     * totalCount rides on each row as text.
     */
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
    public String getTotalCount() {
        return totalCount;
    }
}
