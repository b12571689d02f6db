/*
 * A plain holder for a device row. isCheck is kept as text, so selecting or clearing a row means
 * calling setIsCheck with the other value rather than flipping a boolean.
 */
package kr.co.solrolor.partner.model;

/**
 * One device under a kiosk. isCheck is "y" when the row is selected and "n" otherwise.
 */
public class EquipmentListItem {
    private String name;
    private String equipmentKioskId;
    /**
     * Starts as null until set, which is neither of the two values.
     */
    private String isCheck;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEquipmentKioskId(String equipmentKioskId) {
        this.equipmentKioskId = equipmentKioskId;
    }

    public String getEquipmentKioskId() {
        return equipmentKioskId;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsCheck() {
        return isCheck;
    }
}
