/*
 * Holds one entry of a web car discount list: group and store names, registration date, a
 * free-discount flag, discount info and parking ids, a total count and a discount type. Each
 * setter and getter passes its String through unchanged, with no checks.
 */
package kr.co.solrolor.partner.model;

public class WebCarDCListInfo {

    private String group_name;
    private String storeName;
    private String regDate;
    /**
     * This is a string rather than a boolean, so callers compare its text to decide whether the
     * discount was free.
     */
    private String isFreeDiscount;
    private String discountInfoId;
    private String webDiscountParkingId;
    /**
     * The count is kept as text and is not derived from the other fields here.
     */
    private  String totalCount;
    private  String discountType;
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
    public String getRegDate() {
        return regDate;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public String getStoreName() {
        return storeName;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    public String getGroup_name() {
        return group_name;
    }

    public void setIsFreeDiscount(String isFreeDiscount) {
        this.isFreeDiscount = isFreeDiscount;
    }
    public String getIsFreeDiscount() {
        return isFreeDiscount;
    }

    public void setDiscountInfoId(String discountInfoId) {
        this.discountInfoId = discountInfoId;
    }
    public String getDiscountInfoId() {
        return discountInfoId;
    }

    public void setWebDiscountParkingId(String webDiscountParkingId) {
        this.webDiscountParkingId = webDiscountParkingId;
    }
    public String getWebDiscountParkingId() {
        return webDiscountParkingId;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
    public String getTotalCount() {
        return totalCount;
    }

    public String getDiscountType() {
        return discountType;
    }
    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
