/*
 * A plain holder of five Strings set one by one. Only equipmentId and name have getters, so type,
 * parkingLotId and equipmentStatus can be written but not read here.
 */
package kr.co.solrolor.partner.model;

/**
 * One gate (LPR) of the parking lot.
 */
public class LprItem {
    private String type;
    private String equipmentId;
    private String name;
    private String parkingLotId;
    private String equipmentStatus;

    public void setType(String type) {
        this.type = type;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }
}
