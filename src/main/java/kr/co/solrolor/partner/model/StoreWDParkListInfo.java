/*
 * Pairs a parking lot's name with its id, and each setter stores its argument and returns the
 * stored value.
 */
package kr.co.solrolor.partner.model;

public class StoreWDParkListInfo {
    private String name;
    private String parkingLotId;

    /**
     * Both fields stay null until set.
     */
    public StoreWDParkListInfo() {

    }

    public String setparkname(String parkname){

        this.name = parkname;
        return name;
    }

    public String getparkname(){

        return name;
    }

    public String setparkinglotid(String parkinglotid){

        this.parkingLotId = parkinglotid;
        return parkingLotId;
    }

    public String getparkinglotid(){

        return parkingLotId;
    }
}
