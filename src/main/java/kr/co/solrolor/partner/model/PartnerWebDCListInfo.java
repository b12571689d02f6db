/*
 * Holds one discount menu row: name, unit price, free and total counts, usage, id, count, type and
 * two time values, all as Strings. Every field starts as the empty string, so a getter returns
 * null only if a caller has set null.
 */
package kr.co.solrolor.partner.model;

public class PartnerWebDCListInfo {

    /**
     * The "" defaults mean an unset field reads as empty text. Code that parses these as numbers
     * must handle "" first, because parsing it fails.
     */
    private String isUse = "";
    private String usedNum = "";
    private String dcName = "";
    private String onePrice = "";
    private String freeNum = "";
    private String num = "";
    private String discountInfoId = "";
    private String count = "";
    private String type = "";
    /**
     * outTime and limitTime are stored as given, without any format check or conversion.
     */
    private String outTime = "";
    private String limitTime = "";

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getDcName() {
        return dcName;
    }

    public void setOnePrice(String onePrice) {
        this.onePrice = onePrice;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public void setFreeNum(String freeNum) {
        this.freeNum = freeNum;
    }

    public String getFreeNum() {
        return freeNum;
    }


    /**
     * num is separate from freeNum and count, and nothing here relates the three.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setDiscountInfoId(String discountInfoId) {
        this.discountInfoId = discountInfoId;
    }

    public String getDiscountInfoId() {
        return discountInfoId;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setUsedNum(String usedNum) {
        this.usedNum = usedNum;
    }

    public String getUsedNum() {
        return usedNum;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

}
