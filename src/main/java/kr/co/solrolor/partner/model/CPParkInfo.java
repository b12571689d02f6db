/*
 * Mutable bean pairing a name with a parking lot id; its cp-suffixed accessors expose the
 * properties namecp and parkingLotIdcp.
 */
package kr.co.solrolor.partner.model;

public class CPParkInfo {
    private String name;
    private String parkingLotId;

    public String getNamecp() {
        return name;
    }

    public void setNamecp(String name) {
        this.name = name;
    }

    public String getParkingLotIdcp() {
        return parkingLotId;
    }

    public void setParkingLotIdcp(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

}
