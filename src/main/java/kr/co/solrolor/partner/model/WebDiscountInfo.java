/*
 * Pairs a month with its total as two strings; each setter stores its argument and also returns
 * it.
 */
package kr.co.solrolor.partner.model;

public class WebDiscountInfo {

    private String month;
    private String total;

    public String settotal(String total){
        this.total = total;
        return total;
    }
    public String gettotal(){return total;}

    public String setmonth(String month){
        this.month = month;
        return month;
    }
    public String getmonth(){return month;}
}
