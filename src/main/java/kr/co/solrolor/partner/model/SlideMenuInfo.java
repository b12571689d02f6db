/*
 * Holds a CEO name and email as Strings, and each setter stores its argument and returns it.
 */
package kr.co.solrolor.partner.model;

public class SlideMenuInfo {
    private String ceoemail;//text
    private String ceoname;//text

    /**
     * Both fields are null after construction until a setter runs.
     */
    public SlideMenuInfo(){
        this.ceoname=ceoname;
    }

    public String getceoname(){
        return ceoname;
    }
    public String setceoname(String ceoname){
        this.ceoname=ceoname;
        return ceoname;
    }


    public String getceoemail(){
        return ceoemail;
    }
    public String setceoemail(String ceoemail){
        this.ceoemail=ceoemail;
        return ceoemail;
    }

}
