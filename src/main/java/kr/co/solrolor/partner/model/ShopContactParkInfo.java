/*
 * Pairs a parking lot's name with its id, both as Strings that stay null until their setters run.
 */
package kr.co.solrolor.partner.model;

public class ShopContactParkInfo {
    private String name;
    private String parkingLotId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }
}
