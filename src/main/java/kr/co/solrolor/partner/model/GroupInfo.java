/*
 * Mutable bean for one group member row: monthlyTicketGroupId, name, carNum, isEnter, isDelete and
 * position, all Strings. isEnter and isDelete are text, not booleans, so they use get accessors
 * and callers compare exact string values. position is text as well, so ordering by it needs
 * parsing.
 */
package kr.co.solrolor.partner.model;

public class GroupInfo {
    private String monthlyTicketGroupId;
    private String name;
    private String carNum;
    private String isEnter;
    private String isDelete;
    private String position;

    public void setMonthlyTicketGroupId(String monthlyTicketGroupId) {
        this.monthlyTicketGroupId = monthlyTicketGroupId;
    }

    public String getMonthlyTicketGroupId() {
        return monthlyTicketGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setIsEnter(String isEnter) {
        this.isEnter = isEnter;
    }

    public String getIsEnter() {
        return isEnter;
    }

    /**
     * From here each getter comes before its setter, the reverse of the pairs above; the order has
     * no effect on behavior.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
