/*
 * Holds one parking lot entry: its name, menu level and lot id, each a String that is stored
 * unchanged and is null until set.
 */
package kr.co.solrolor.partner.model;

public class SlidingParkInfo {

    private String name;
    private String menulevel;
    private String parkingLotId;

    public void setName(String name){
        this.name=name;
    }
    public String getName(){
        return name;
    }

    public void setMenulevel(String menulevel){
        this.menulevel=menulevel;
    }
    public String getMenulevel(){
        return menulevel;
    }

    public void setParkingLotId(String parkingLotId){
        this.parkingLotId=parkingLotId;
    }

    public String getParkingLotId(){
        return parkingLotId;
    }
}
