/*
 * Holds one vehicle's inquiry data as plain strings: plate number, entry date, image URL and lot
 * name, plus parking ids, duration, payment method and order number. No field is parsed or
 * validated, so values such as durationMinute stay in whatever text form the caller stores.
 */
package kr.co.solrolor.partner.model;

public class WDCarInquiryInfo {

    private String carNo;
    private String enterDate;
    private String image_url;
    private String parkingLot_name;

    private String parkingId;
    private String durationMinute;
    private String parkingLotId;
    private String paymentMethod;
    private String orderNmber;


    /**
     * These accessors keep the spelling orderNmber, so any code or key that looks this value up by
     * name must use that exact spelling.
     */
    public String getOrderNmber() {
        return orderNmber;
    }

    public void setOrderNmber(String orderNmber) {
        this.orderNmber = orderNmber;
    }


    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }


    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }


    public String getDurationMinute() {
        return durationMinute;
    }

    public void setDurationMinute(String durationMinute) {
        this.durationMinute = durationMinute;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }


    /**
     * From here down, the accessor names are get or set followed by the field name as spelled, and
     * each setter returns the value it just stored, so a call can be used inline.
     */
    public String getparkingLot_name(){return parkingLot_name;}

    public String  setparkingLot_name(String parkingLot_name){
        this.parkingLot_name = parkingLot_name;
        return parkingLot_name;
    }

    public String getcarNo(){return carNo;}

    public String setcarNo(String carNo){
         this.carNo = carNo;
         return carNo;
    }

    public String getenterDate(){return enterDate;}
    public String setenterDate(String enterDate){
        this.enterDate = enterDate;
        return enterDate;
    }

    public String getimage_url(){return image_url;}
    public String setimage_url(String image_url){
        this.image_url = image_url;
        return image_url;
    }

}
