/*
 * Plain record of seven store values, all held as strings, filled once by the constructor and read
 * back through matching getters. The fields are also public, so callers can read or overwrite them
 * without the getters.
 */
package kr.co.solrolor.partner.commons;

public class Smdata {

    public String store_name;
    public String store_email;
    public String store_address;
    public String store_phone;
    public String store_ceo;
    public String store_reg_date;
    /**
     * Kept as text rather than a boolean, so any check on it compares strings.
     */
    public String store_web_discount_available;

    public Smdata(String store_name, String store_email, String store_address, String store_phone, String store_ceo, String store_reg_date, String store_web_discount_available) {
        this.store_name = store_name;
        this.store_email = store_email;
        this.store_address = store_address;
        this.store_phone = store_phone;
        this.store_ceo = store_ceo;
        this.store_reg_date = store_reg_date;
        this.store_web_discount_available = store_web_discount_available;
    }

    public String getName() {
        return store_name;
    }

    public String getEmail()  {return store_email;}

    public String getAddress() { return store_address; }

    public String getPhone() {return store_phone;}

    public String getCeo(){
        return store_ceo;
    }

    /**
     * Returns the registration date field as the raw string the constructor received.
     */
    public String getRegData(){
        return store_reg_date;
    }

    /**
     * Returns the web discount field unchanged, with no parsing into a flag.
     */
    public String getswdAvailable(){
        return store_web_discount_available;
    }
}
