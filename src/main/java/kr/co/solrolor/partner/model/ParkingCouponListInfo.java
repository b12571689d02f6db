/*
 * Holds one discount (DC) menu entry for a partner: its ids, unit and total prices, how many uses
 * it grants and how many are used, free and remaining, plus an in-use value and an open flag.
 * Values are kept as Strings except allprice and isOpen. Each accessor pair only stores and
 * returns a field, so any arithmetic on counts or prices happens in the callers.
 */
package kr.co.solrolor.partner.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write every field out, since each one is a
 * String, an int or a boolean.
 */
public class ParkingCouponListInfo implements Serializable {
    private String partnerWebDiscountMenuId;//생성된 DC메뉴 아이디
    private String isUse;
    private String onePrice;
    /**
     * allprice is an int while totalPrice is a String, and the two are set separately. Nothing
     * here keeps them in step.
     */
    private int allprice;
    private String totalPrice;

    /**
     * Starts as the empty string instead of null, so reading it before any set gives "". Parsing
     * that with Integer.parseInt throws NumberFormatException, so check for empty first.
     */
    private String num = "";//DC할 총 갯수
    private String freeNum;//DC할 갯수(ex.무료주차5면...)
    private String name;//DC명(ex.주지5면수...)
    private String regDate;//DC등록날짜
    private String freeUsedNum;//DC에 의해 사용된개수
    /**
     * Like num, this defaults to "" rather than null, while the other String fields default to
     * null.
     */
    private String usedNum = "";//전체사용된 개수
    private String discountInfoId;//dc메뉴아이디
    private String partnerId;//dc만드는 회원아이디
    /**
     * Exposed through isOpen and setOpen rather than get/set names, and it starts false.
     */
    private boolean isOpen;
    private String quantity;
    private String test2;
    private String chargenumber;
    private String remainNum;
    private String type;

    public int getAllprice() {
        return allprice;
    }

    public void setAllprice(int allprice) {
        this.allprice = allprice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getChargenumber() {
        return chargenumber;
    }

    public void setChargenumber(String chargenumber) {
        this.chargenumber = chargenumber;
    }

    /**
     * Most accessors carry a pc suffix but read and write the plain fields; for example,
     * getIsUsepc returns isUse.
     */
    public String getIsUsepc() {
        return isUse;
    }

    public void setIsUsepc(String isUse) {
        this.isUse = isUse;
    }

    public String getPartnerWebDiscountMenuIdpc() {
        return partnerWebDiscountMenuId;
    }

    public void setPartnerWebDiscountMenuIdpc(String partnerWebDiscountMenuId) {
        this.partnerWebDiscountMenuId = partnerWebDiscountMenuId;
    }

    public String getOnePricepc() {
        return onePrice;
    }

    public void setOnePricepc(String onePrice) {
        this.onePrice = onePrice;
    }

    public String getNumpc() {
        return num;
    }

    public void setNumpc(String num) {
        this.num = num;
    }

    public String getFreeNumpc() {
        return freeNum;
    }

    public void setFreeNumpc(String freeNum) {
        this.freeNum = freeNum;
    }

    public String getNamepc() {
        return name;
    }

    public void setNamepc(String name) {
        this.name = name;
    }

    public String getRegDatepc() {
        return regDate;
    }

    public void setRegDatepc(String regDate) {
        this.regDate = regDate;
    }

    public String getFreeUsedNumpc() {
        return freeUsedNum;
    }

    public void setFreeUsedNumpc(String freeUsedNum) {
        this.freeUsedNum = freeUsedNum;
    }

    public String getDiscountInfoIdpc() {
        return discountInfoId;
    }

    public void setDiscountInfoIdpc(String discountInfoId) {
        this.discountInfoId = discountInfoId;
    }

    public String getPartnerIdpc() {
        return partnerId;
    }

    public void setPartnerIdpc(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getUsedNumpc() {
        return usedNum;
    }

    public void setUsedNumpc(String usedNum) {
        this.usedNum = usedNum;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTest2() {
        return test2;
    }

    public void setTest2(String test2) {
        this.test2 = test2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }
}
