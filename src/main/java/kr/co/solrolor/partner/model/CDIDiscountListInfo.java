/*
 * Mutable bean for one row of a discount listing: a store name, a group_name, a registration date,
 * ids for parking lot, discount and menu records, two type fields and a totalCount. Every value is
 * held as a String and passed through unchanged, so nothing here parses, formats or validates it.
 * Callers fill it with setters and read it back with getters, in any order.
 */
package kr.co.solrolor.partner.model;

public class CDIDiscountListInfo {
    /**
     * Kept as text on the row itself; code that needs it as a number has to parse it first.
     */
    private String totalCount;
    private String discountInfoId;
    private String type;
    /**
     * Snake-case field whose accessors are getGroup_name and setGroup_name, so its bean property
     * name is group_name rather than a camel-case form.
     */
    private String group_name;
    private String storeName;
    private String regDate;
    /**
     * Capitalized field exposed through getId and setId, giving the bean property id; the setter
     * assigns without this because the parameter name differs from the field only in case.
     */
    private String Id;
    private String parkingLotId;
    private String webDiscountParkingId;
    private String partnerWebDiscountMenuId;
    private String discountParkingId;
    private String discountType;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }
    public String getDiscountInfoId() {
        return discountInfoId;
    }

    public void setDiscountInfoId(String discountInfoId) {
        this.discountInfoId = discountInfoId;
    }
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
    public String getDiscountParkingId() {
        return discountParkingId;
    }

    public void setDiscountParkingId(String discountParkingId) {
        this.discountParkingId = discountParkingId;
    }
    public String getPartnerWebDiscountMenuId() {
        return partnerWebDiscountMenuId;
    }

    public void setPartnerWebDiscountMenuId(String partnerWebDiscountMenuId) {
        this.partnerWebDiscountMenuId = partnerWebDiscountMenuId;
    }
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
    public String getWebDiscountParkingId() {
        return webDiscountParkingId;
    }

    public void setWebDiscountParkingId(String webDiscountParkingId) {
        this.webDiscountParkingId = webDiscountParkingId;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

}
