/*
 * Mutable bean with storeName, group_name and regDate as Strings. Every accessor carries a do
 * suffix, so the bean properties are storeNamedo, group_namedo and regDatedo.
 */
package kr.co.solrolor.partner.model;

public class DiscountOkListInfo {
    private String storeName;
    private String group_name;
    private String regDate;

    public String getGroup_namedo() {
        return group_name;
    }

    public void setGroup_namedo(String group_name) {
        this.group_name = group_name;
    }

    public String getRegDatedo() {
        return regDate;
    }
    public void setRegDatedo(String regDate) {
        this.regDate = regDate;
    }

    public String getStoreNamedo() {
        return storeName;
    }
    public void setStoreNamedo(String storeName) {
        this.storeName = storeName;
    }
}
