/*
 * Holds one discount ticket row: name, unit price, count, in-use value, remaining number, menu id
 * and type, all as Strings. Each accessor pair only stores and returns a field.
 */
package kr.co.solrolor.partner.model;

public class TicketListInfo {
    private String name;
    private String onePrice;
    private String count;
    /**
     * isUse is text, not a boolean, so any test against it is a string comparison.
     */
    private String isUse;
    /**
     * Only remainNum starts as the empty string, and every other field starts null. Callers
     * therefore check for "" or null depending on the field.
     */
    private String remainNum = "";
    private String partnerWebDiscountMenuId;
    private String type;

    public void setPartnerWebDiscountMenuId(String partnerWebDiscountMenuId) {
        this.partnerWebDiscountMenuId = partnerWebDiscountMenuId;
    }

    public String getPartnerWebDiscountMenuId() {
        return partnerWebDiscountMenuId;
    }

    public void setOnePrice(String onePrice) {
        this.onePrice = onePrice;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
