/*
 * A plain holder read by ASreceiveAdapter's group rows. date goes through Long.parseLong before it
 * is shown, so anything other than a decimal long makes that row throw.
 */
package kr.co.solrolor.partner.model;

/**
 * Group row of the A/S request list: the request date, the requester's name and phone.
 */
public class ASreceiveInfo {
    private String date;
    private String name;
    private String phone;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
