/*
 * Carries one monthly ticket's local id, remote id, price, name and parking lot id, and can be
 * flattened into an Android Parcel to pass between components. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order. CREATOR rebuilds instances through
 * that constructor.
 */
package kr.co.solrolor.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthlyTicketInfo implements Parcelable {

    private int localMonthlyTicketInfoId,
            monthlyTicketInfoId,
            price,
            parkingLotId;
    private String name;

    /**
     * Reads the fields in the exact order writeToParcel wrote them: three ints, then the name,
     * then parkingLotId. Swapping any step shifts every later value, so that, for example, price
     * would be read where name was written.
     */
    public MonthlyTicketInfo(Parcel parcel) {
        localMonthlyTicketInfoId = parcel.readInt();
        monthlyTicketInfoId = parcel.readInt();
        price = parcel.readInt();
        name = parcel.readString();
        parkingLotId = parcel.readInt();
    }

    public MonthlyTicketInfo() {
        super();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(localMonthlyTicketInfoId);
        parcel.writeInt(monthlyTicketInfoId);
        parcel.writeInt(price);
        parcel.writeString(name);
        parcel.writeInt(parkingLotId);
    }
    public static final Creator<MonthlyTicketInfo> CREATOR = new Creator<MonthlyTicketInfo>() {
        @Override
        public MonthlyTicketInfo createFromParcel(Parcel parcel) {
            return new MonthlyTicketInfo(parcel);
        }

        @Override
        public MonthlyTicketInfo[] newArray(int i) {
            // Returns an array of i null slots.
            return new MonthlyTicketInfo[i];
        }
    };

    public int getLocalMonthlyTicketInfoId() {
        return localMonthlyTicketInfoId;
    }

    public void setLocalMonthlyTicketInfoId(int localMonthlyTicketInfoId) {
        this.localMonthlyTicketInfoId = localMonthlyTicketInfoId;
    }

    public int getMonthlyTicketInfoId() {
        return monthlyTicketInfoId;
    }

    public void setMonthlyTicketInfoId(int monthlyTicketInfoId) {
        this.monthlyTicketInfoId = monthlyTicketInfoId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(int parkingLotId) {
        this.parkingLotId = parkingLotId;
    }
}
