/*
 * Holds a store's name, two address lines, main and second phone, CEO name and registration date.
 * Every field starts as the empty string, so a getter returns "" rather than null until set, and
 * each setter returns the value it just stored.
 */
package kr.co.solrolor.partner.model;

public class StoreDetailInfo {
    private String store_name="";
    /**
     * The field is spelled store_adress1, but getStore_address1 and setStore_address1 read and
     * write it, so a rename must cover all three.
     */
    private String store_adress1="";
    private String store_address2="";
    private String store_tel="";
    private String store_subtel="";
    private String store_ceo_name="";
    private String store_regdate="";

    public String getStore_name(){
        return store_name;
    }
    public String setStore_name(String store_name) {
        this.store_name = store_name;
        return store_name;
    }
    public String getStore_address1(){
        return store_adress1;
    }
    public String setStore_address1(String store_address1) {
        this.store_adress1 = store_address1;
        return store_adress1;
    }
    public String getStore_address2(){
        return store_address2;
    }
    public String setStore_address2(String store_address2) {
        this.store_address2 = store_address2;
        return store_address2;
    }
   public String getStore_tel(){
        return store_tel;
    }
    public String setStore_tel(String store_tel) {
        this.store_tel = store_tel;
        return store_tel;
    }
    public String getStore_subtel(){
        return store_subtel;
    }
    public String setStore_subtel(String store_subtel) {
        this.store_subtel = store_subtel;
        return store_subtel;
    }
    public String getStore_ceo_name(){
        return store_ceo_name;
    }
    public String setStore_ceo_name(String store_ceo_name) {
        this.store_ceo_name = store_ceo_name;
        return store_ceo_name;
    }
    public String getStore_regdate(){
        return store_regdate;
    }
    /**
     * The parameter is named regdate while the field is store_regdate, and the setter returns the
     * stored field.
     */
    public String setStore_regdate(String regdate) {
        this.store_regdate = regdate;
        return store_regdate;
    }
}
