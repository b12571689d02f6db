/*
 * The class declares no serialVersionUID, so Java computes one from the class's shape. Changing
 * its fields changes that value, and a serialized copy written before the change no longer
 * deserializes. All three fields are Strings, which are themselves Serializable.
 */
package kr.co.solrolor.partner.model;

import java.io.Serializable;

/**
 * One web discount applied to a sale. It is passed in an Intent, so it is Serializable.
 */
public class WebDiscount implements Serializable {
    private String name;
    private String regDate;
    private String storeName;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }
}
