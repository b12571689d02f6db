/*
 * A plain holder of five Strings filled through setters. parkingLotId and type can be set but have
 * no getters, so only name, equipmentId and equipmentStatus can be read back.
 */
package kr.co.solrolor.partner.model;

/**
 * One kiosk of the parking lot. equipmentStatus is "online" while it is connected.
 */
public class KioskItem {
    private String name;
    private String equipmentId;
    private String parkingLotId;
    private String type;
    private String equipmentStatus;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    /**
     * Returns null until setEquipmentStatus is called.
     */
    public String getEquipmentStatus() {
        return equipmentStatus;
    }
}
