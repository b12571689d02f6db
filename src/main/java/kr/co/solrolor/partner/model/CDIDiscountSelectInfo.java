/*
 * Mutable bean for one selectable discount entry: name, type, num, count and groupCount, a
 * onePrice, an outTime, a remainNum, group details, linking ids and isUsePriceDiscount. All values
 * are Strings stored and returned as given. Most accessors carry a cdds suffix and regDate's carry
 * a trailing c, so those bean property names differ from the field names; type, outTime,
 * isUsePriceDiscount, onePrice and remainNum keep plain names.
 */
package kr.co.solrolor.partner.model;

public class CDIDiscountSelectInfo {
    private String name;
    private String type;
    private String num;
    private String onePrice;
    private String regDate;
    private String outTime;
    private String count;
    private String groupCount;
    private String remainNum;
    private String groupName;
    private String parkingLotId;
    private String isUsePriceDiscount;
    private String discountInfoId;
    private String partnerWebDiscountMenuId;

    /**
     * JavaBeans naming turns getRegDatec and setRegDatec into a property called regDatec, not
     * regDate; binding by the field name will not reach these accessors.
     */
    public String getRegDatec() {
        return regDate;
    }

    public void setRegDatec(String regDate) {
        this.regDate = regDate;
    }
    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }
    /**
     * The property name here is namecdds; the same suffix pattern repeats on the other cdds
     * accessors below.
     */
    public String getNamecdds() {
        return name;
    }

    public void setNamecdds(String name) {
        this.name = name;
    }
    public String getPartnerWebDiscountMenuIdcdds() {
        return partnerWebDiscountMenuId;
    }

    public void setPartnerWebDiscountMenuIdcdds(String partnerWebDiscountMenuId) {
        this.partnerWebDiscountMenuId = partnerWebDiscountMenuId;
    }
    public String getNumcdds() {
        return num;
    }

    public void setNumcdds(String num) {
        this.num = num;
    }
    public String getCountcdds() {
        return count;
    }

    public void setCountcdds(String count) {
        this.count = count;
    }
    public String getParkingLotIdcdds() {
        return parkingLotId;
    }

    public void setParkingLotIdcdds(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }
    public String getDiscountInfoIdcdds() {
        return discountInfoId;
    }

    public void setDiscountInfoIdcdds(String discountInfoId) {
        this.discountInfoId = discountInfoId;
    }

    public String getGroupNamecdds() {
        return groupName;
    }

    public void setGroupNamecdds(String groupName) {
        this.groupName = groupName;
    }
    public String getGroupCountcdds() {
        return groupCount;
    }

    public void setGroupCountcdds(String groupCount) {
        this.groupCount = groupCount;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * This is-prefixed String field still uses get/set accessors, so its bean property is
     * isUsePriceDiscount; the is-getter form applies only to boolean returns.
     */
    public String getIsUsePriceDiscount() {
        return isUsePriceDiscount;
    }

    public void setIsUsePriceDiscount(String isUsePriceDiscount) {
        this.isUsePriceDiscount = isUsePriceDiscount;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(String onePrice) {
        this.onePrice = onePrice;
    }
}
