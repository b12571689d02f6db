/*
 * Carries one row of a day's web discount list: lot name, discount name and price, car number,
 * registration date and two parking ids. All values are unparsed strings with one getter and one
 * setter each.
 */
package kr.co.solrolor.partner.model;

public class WDDayListInfo {

    private String parkingLotName;
    private String discountName;
    /**
     * webDiscountParkingId and parkingId are separate values, read through
     * getWebDiscountParkingIdwd and getParkingIdwd respectively.
     */
    private String webDiscountParkingId;
    private  String carNo;
    /**
     * The price is text, so a sum or comparison needs the caller to parse it first.
     */
    private String discountPrice;
    /**
     * The date is stored as given; no format is enforced here.
     */
    private String regDate;
    private String parkingId;

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    /**
     * Apart from parkingLotName, the accessor names end in "wd" and the field names do not, so callers must
     * use these method names rather than the field names.
     */
    public String getDiscountNamewd() {
        return discountName;
    }

    public void setDiscountNamewd(String discountName) {
        this.discountName = discountName;
    }

    public String getWebDiscountParkingIdwd() {
        return webDiscountParkingId;
    }

    public void setWebDiscountParkingIdwd(String webDiscountParkingId) {
        this.webDiscountParkingId = webDiscountParkingId;
    }

    public String getCarNowd() {
        return carNo;
    }

    public void setCarNowd(String carNo) {
        this.carNo = carNo;
    }

    public String getDiscountPricewd() {
        return discountPrice;
    }

    public void setDiscountPricewd(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getRegDatewd() {
        return regDate;
    }

    public void setRegDatewd(String regDate) {
        this.regDate = regDate;
    }

    public String getParkingIdwd() {
        return parkingId;
    }

    public void setParkingIdwd(String parkingId) {
        this.parkingId = parkingId;
    }
}
