/*
 * Maps the parking-status string the server sends to a display word and a colour. getType scans
 * the constants in declaration order using an exact, case-sensitive match, and falls back to NONE
 * when nothing matches.
 */
package kr.co.solrolor.partner.util;

/**
 * 주차장 혼잡도. type 은 서버가 보내는 realParkingStatus.parkingStatus 값
 */
public enum ParkingLotStatus {
    CLEARANCE("CLEARANCE", "여유", "#00A651"),
    NORMAL("NORMAL", "보통", "#3E5EA9"),
    CONFUSION("CONFUSION", "혼잡", "#FF8A00"),
    FULL("FULL", "만차", "#F6343C"),
    // 그 외의 값 (문구 없음)
    NONE("", "", "#FFFFFF");

    private final String type;
    private final String word;
    private final String color;

    ParkingLotStatus(String type, String word, String color) {
        this.type = type;
        this.word = word;
        this.color = color;
    }

    /**
     * Never null: an unknown value gives NONE.
     */
    public static ParkingLotStatus getType(String type) {
        for (ParkingLotStatus status : values()) {
            // equals is called on the constant's type rather than on the argument, so a null
            // argument matches nothing and ends at NONE instead of throwing.
            if (status.type.equals(type)) {
                return status;
            }
        }
        return NONE;
    }

    public String getWord() {
        return word;
    }

    /**
     * "#RRGGBB" for Color.parseColor.
     */
    public String getColor() {
        return color;
    }
}
