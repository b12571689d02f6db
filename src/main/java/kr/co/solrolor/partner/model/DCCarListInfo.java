/*
 * Mutable bean for one car row: carNo, parkingLot_name, enterDate, image_url and parkingId, each
 * stored and returned as a String. image_url is kept as plain text, not parsed or checked as a
 * URL. The snake-case fields give the bean properties parkingLot_name and image_url.
 */
package kr.co.solrolor.partner.model;

public class DCCarListInfo {
    private String carNo;
    private String parkingLot_name;
    private String enterDate;
    private String image_url;
    private String parkingId;

    public void setParkingLot_name(String parkingLot_name) {
        this.parkingLot_name = parkingLot_name;
    }

    public String getParkingLot_name() {
        return parkingLot_name;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingId() {
        return parkingId;
    }

}
