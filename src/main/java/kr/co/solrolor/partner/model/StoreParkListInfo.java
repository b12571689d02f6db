/*
 * Holds one list entry with a name, two address lines, a phone and a CEO name. It is Serializable,
 * and each setter stores its argument and returns it so a call can double as an expression.
 */
package kr.co.solrolor.partner.model;

import java.io.Serializable;

public class StoreParkListInfo implements Serializable{
    private String name;//text
    private String address1;//text
    private String address2;//text
    private String tel;//text
    private String ceoName;
    /**
     * All five fields are null after construction until their setters run.
     */
    public StoreParkListInfo(){
        this.name=name;
    }

    public String getparkname(){
        return name;
    }
    public String setparkname(String name){
        this.name=name;
        return name;
    }


    public String getaddress1(){
        return address1;
    }
    public String setaddress1(String address1){
        this.address1=address1;
        return address1;
    }

    public String getaddress2(){
        return address2;
    }
    public String setaddress2(String address2){
        this.address2=address2;
        return address2;
    }


    public String gettel(){
        return tel;
    }
    public String settel(String tel){
        this.tel=tel;
        return tel;
    }

    public String getceoname(){
        return ceoName;
    }
    /**
     * The parameter ceoname is stored in the field ceoName, and the stored value is returned.
     */
    public String setceoname(String ceoname){
        this.ceoName=ceoname;
        return ceoName;
    }
}
