/*
 * A plain holder of three Strings filled through setters. num can be set but has no getter, so
 * name and discountInfoId are the fields that can be read.
 */
package kr.co.solrolor.partner.model;

/**
 * One web discount menu the parking lot can apply to a car.
 */
public class WebDiscountMenuListInfo {
    private String name;
    private String num;
    private String discountInfoId;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setDiscountInfoId(String discountInfoId) {
        this.discountInfoId = discountInfoId;
    }

    public String getDiscountInfoId() {
        return discountInfoId;
    }
}
