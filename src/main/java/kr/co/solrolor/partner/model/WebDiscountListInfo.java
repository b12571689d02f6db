/*
 * Holds a date, a price and a count, all as strings; each setter returns the value it stores.
 */
package kr.co.solrolor.partner.model;

public class WebDiscountListInfo {

    private String date;
    private String price;
    private String count;

    public String setdate(String date){
        this.date = date;
        return date;
    }
    public String getdate(){return date;}

    public String setprice(String price){
        this.price = price;
        return price;
    }
    public String getprice(){return price;}

    public String setcount(String count){
        this.count = count;
        return count;
    }
    /**
     * The count getter is named getcountl, so callers must use that name.
     */
    public String getcountl(){return count;}

}
