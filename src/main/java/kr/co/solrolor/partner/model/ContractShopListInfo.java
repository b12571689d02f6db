/*
 * Mutable bean for one shop row in a list: shopName, shopAddr, shopRegDate, shopTel, shopMail,
 * shopCeoName, shopDiscountState, shopId and a totalCount, all Strings. Each field's setter comes
 * before its getter, and every pair uses plain names, so bean property names match field names.
 * Values pass through untouched, with no check on the phone or mail format.
 */
package kr.co.solrolor.partner.model;

public class ContractShopListInfo {
    private String shopName;
    private String shopAddr;
    private String shopRegDate;
    private String shopTel;
    private String shopMail;
    private String shopCeoName;
    /**
     * No set of allowed states is enforced here; whatever string is set is the one returned.
     */
    private String shopDiscountState;
    private String shopId;
    /**
     * Count stored on each row as text, so readers parse it themselves when they need a number.
     */
    private String totalCount;


    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopMail(String shopMail) {
        this.shopMail = shopMail;
    }

    public String getShopMail() {
        return shopMail;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setShopCeoName(String shopCeoName) {
        this.shopCeoName = shopCeoName;
    }

    public String getShopCeoName() {
        return shopCeoName;
    }

    public void setShopRegDate(String shopRegDate) {
        this.shopRegDate = shopRegDate;
    }

    public String getShopRegDate() {
        return shopRegDate;
    }

    public void setShopDiscountState(String shopDiscountState) {
        this.shopDiscountState = shopDiscountState;
    }

    public String getShopDiscountState() {
        return shopDiscountState;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

}
